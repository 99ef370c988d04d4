package org.soldalio.manualslib.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.soldalio.manualslib.app.ManualsLibApp;
import org.soldalio.manualslib.app.api.BookmarkApi;
import org.soldalio.manualslib.app.api.FeedbackApi;
import org.soldalio.manualslib.app.api.FolderApi;
import org.soldalio.manualslib.app.api.InfoApi;
import org.soldalio.manualslib.app.api.LoginApi;
import org.soldalio.manualslib.app.api.ManualApi;
import org.soldalio.manualslib.app.api.MyManualsApi;
import org.soldalio.manualslib.app.api.SearchApi;
import org.soldalio.manualslib.app.api.SecurityApi;
import org.soldalio.manualslib.di.module.api.model.AddToMyManual;
import org.soldalio.manualslib.di.module.api.model.CheckSubscription;
import org.soldalio.manualslib.di.module.api.model.FolderManuals;
import org.soldalio.manualslib.di.module.api.model.FolderRename;
import org.soldalio.manualslib.di.module.api.model.ManualBookmarks;
import org.soldalio.manualslib.di.module.api.model.ManualDownload;
import org.soldalio.manualslib.di.module.api.model.ManualSearchResponse;
import org.soldalio.manualslib.di.module.api.model.NewBookmark;
import org.soldalio.manualslib.di.module.api.model.NewFeedback;
import org.soldalio.manualslib.di.module.api.model.NewFolder;
import org.soldalio.manualslib.di.module.api.model.SubscriptionStatusModel;
import org.soldalio.manualslib.di.module.api.model.UserLogin;
import org.soldalio.manualslib.di.module.api.model.UserNew;
import org.soldalio.manualslib.di.module.api.model.UserSkip;
import org.soldalio.manualslib.host.Device;
import org.soldalio.manualslib.mvp.common.AuthUserService;
import org.soldalio.manualslib.mvp.service.ApiErrorHandler;

import io.reactivex.Observable;
import retrofit2.HttpException;
import retrofit2.Response;

/** Each API interface, as the app's Dagger component builds it (its one Retrofit, the token header), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    @BeforeClass
    public static void server() {
        Device.server();
    }

    /** The API the component provides to the app's services. */
    @SuppressWarnings("unchecked")
    private static <T> T api(Class<T> type) throws Exception {
        java.lang.reflect.Field provider = ManualsLibApp.getAppComponent().getClass().getDeclaredField("provide" + type.getSimpleName() + "Provider");
        provider.setAccessible(true);
        return ((javax.inject.Provider<T>) provider.get(ManualsLibApp.getAppComponent())).get();
    }

    private static String signUp(String email) throws Exception {
        String token = api(LoginApi.class).registration("en", new UserNew(email, "secret1", "test")).blockingFirst().getToken();
        AuthUserService.setToken(token);
        return token;
    }

    /** The HTTP status: of the Response for the Response<Void> calls, else 200 or the HttpException's. */
    private static int status(Observable<?> call) {
        try {
            Object answer = call.blockingFirst();
            return answer instanceof Response ? ((Response<?>) answer).code() : 200;
        } catch (HttpException e) {
            return e.code();
        }
    }

    @Test
    public void accounts() throws Exception {
        LoginApi login = api(LoginApi.class);
        assertFalse(login.skipRegistration("en", new UserSkip("test")).blockingFirst().getToken().isEmpty());
        String first = signUp("api-ann@example.com");
        assertEquals(409, status(login.registration("en", new UserNew("api-ann@example.com", "secret1", "test"))));
        assertNotEquals(first, login.login("en", new UserLogin("api-ANN@example.com", "secret1", "test")).blockingFirst().getToken());
        try {
            login.login("en", new UserLogin("api-ann@example.com", "wrong11", "test")).blockingFirst();
            fail();
        } catch (HttpException e) {
            assertEquals(400, e.code());
            assertEquals("Wrong email or password", ApiErrorHandler.parseError(e, false).get(0).getMessage());
        }
        assertEquals(200, login.logout().blockingFirst().code());
        assertEquals(401, status(api(MyManualsApi.class).getMyManuals()));
    }

    @Test
    public void catalogue() throws Exception {
        SearchApi search = api(SearchApi.class);
        assertEquals(2, search.search("washing machine").blockingFirst().getManuals().size());
        assertTrue(search.suggestions("nor").blockingFirst().stream().allMatch(s -> s.toLowerCase().contains("nor")));
        ManualDownload manual = api(ManualApi.class).getManualById(202, 1, 0).blockingFirst();
        assertEquals("Washing Machines", manual.getCategory());
        assertEquals(3, manual.getToc().size());
        try (InputStream pdf = new URL(manual.getUrl()).openStream()) {
            assertEquals("%PDF", new String(pdf.readNBytes(4)));
        }
        assertEquals(404, status(api(ManualApi.class).getManualById(999, 0, 0)));
        ManualSearchResponse page = search.searchManualPages("filter", 202, 0).blockingFirst();
        assertEquals(10, page.getResult().size());
        ManualSearchResponse next = search.searchManualPages("filter", 202, page.getNextOffset()).blockingFirst();
        assertEquals(0, next.getNextOffset());
        assertFalse(next.getResult().isEmpty());
    }

    @Test
    public void myManualsFoldersAndBookmarksArePerUser() throws Exception {
        signUp("api-bob@example.com");
        FolderApi folders = api(FolderApi.class);
        MyManualsApi myManuals = api(MyManualsApi.class);
        BookmarkApi bookmarks = api(BookmarkApi.class);
        long kitchen = folders.addFolder(new NewFolder("Kitchen")).blockingFirst().getId();
        assertEquals(200, status(folders.renameFolder(new FolderRename(kitchen, "Cooking"))));
        assertEquals(200, status(myManuals.addToMyManuals(new AddToMyManual(101, kitchen))));
        assertEquals(1, (int) myManuals.isMyManuals(101).blockingFirst());
        assertEquals(200, status(bookmarks.addBookmark(new NewBookmark(201, 4, "Drain filter"))));
        assertEquals(200, status(bookmarks.addBookmark(new NewBookmark(201, 4, "Filter"))));
        List<FolderManuals> all = myManuals.getMyManuals().blockingFirst();
        assertEquals(2, all.size());
        assertEquals(201, all.get(0).getManuals().get(0).getId()); // bookmarked: added with no folder
        assertEquals("Cooking", all.get(1).getName());
        assertEquals("Filter", bookmarks.getManualBookmarks(201).blockingFirst().get(0).getName());
        assertEquals(2, folders.getMyFolders().blockingFirst().size());

        signUp("api-cy@example.com");
        assertEquals(0, (int) myManuals.isMyManuals(101).blockingFirst());
        assertTrue(bookmarks.getMyBookmarks().blockingFirst().isEmpty());
        assertEquals(404, status(folders.deleteFolder(kitchen, 0)));

        AuthUserService.setToken(api(LoginApi.class).login("en", new UserLogin("api-bob@example.com", "secret1", "t")).blockingFirst().getToken());
        assertEquals(200, status(myManuals.moveManualToFolder(new AddToMyManual(101, 0))));
        assertEquals(200, status(folders.deleteFolder(kitchen, 1)));
        assertEquals(2, myManuals.getMyManuals().blockingFirst().get(0).getManuals().size());
        assertEquals(200, status(bookmarks.deleteBookmark(201, 4)));
        assertEquals(200, status(myManuals.deleteMyManual(101)));
        List<ManualBookmarks> left = bookmarks.getMyBookmarks().blockingFirst();
        assertTrue(left.isEmpty());
    }

    @Test
    public void infoFeedbackSecurityAndSubscription() throws Exception {
        InfoApi info = api(InfoApi.class);
        assertEquals("adfree_monthly", info.getSubscriptionInfo().blockingFirst().getActiveId());
        assertTrue(info.getFeedbackInfo().blockingFirst().isShow());
        assertEquals(0, info.getAdvertisingInfo().blockingFirst().getPosition());
        String check = Device.server().url() + "check-version";
        SecurityApi security = api(SecurityApi.class);
        Device.server().setVersions(5, 10);
        try {
            assertEquals(0, (int) security.checkVersion(check, "v2", "android", 4).blockingFirst());
            assertEquals(1, (int) security.checkVersion(check, "v2", "android", 5).blockingFirst());
            assertEquals(2, (int) security.checkVersion(check, "v2", "android", 10).blockingFirst());
        } finally {
            Device.server().setVersions(9000000, 9000035);
        }
        signUp("api-dee@example.com");
        FeedbackApi feedback = api(FeedbackApi.class);
        assertEquals(400, status(feedback.sendMessage(new NewFeedback("too short"))));
        assertEquals(200, status(feedback.sendMessage(new NewFeedback("The search works well."))));
        SubscriptionStatusModel unpaid = api(LoginApi.class).checkSubscription(
                new CheckSubscription("org.soldalio.manualslib", "empty_subscription_id", "empty_purchase_token", false)).blockingFirst();
        assertFalse(unpaid.isActive());
        assertFalse(api(LoginApi.class).checkSubscription(
                new CheckSubscription("org.soldalio.manualslib", "adfree_monthly", "made-up-token", false)).blockingFirst().isActive());
    }
}
