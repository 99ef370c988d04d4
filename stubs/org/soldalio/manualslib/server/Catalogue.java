// Stand-in for the manuals library's REST server: its catalogue, read from catalogue.json beside this
// file, the PDFs it builds from the page texts (org.apache.pdfbox) and the searches over both.
package org.soldalio.manualslib.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.text.PDFTextStripper;

final class Catalogue {

    static final String FILE = "catalogue.json";
    /** pdfbox warns of every standard font missing from the system; the PDFs name those fonts without embedding them. */
    private static final Logger PDFBOX_LOG = Logger.getLogger("org.apache.pdfbox");

    static {
        PDFBOX_LOG.setLevel(Level.SEVERE);
    }

    /** One manual of the catalogue. Ids of brand, type and category are their 1-based list positions. */
    static final class Item {
        long id;
        String brand, model, type, category, name;
        long brandId, typeId, categoryId;
        int tocPage = -1;
        final List<Object[]> toc = new ArrayList<>();   // {title, page, chapter}
        final List<String> pages = new ArrayList<>();
        private byte[] pdf;
        private List<String> pdfTexts;
    }

    /** One hit of a search inside a manual: its page (1-based) and the text around it. */
    static final class Hit {
        final int page;
        final String before, match, after;

        Hit(int page, String before, String match, String after) {
            this.page = page;
            this.before = before;
            this.match = match;
            this.after = after;
        }
    }

    final JsonObject data;
    final List<String> brands = new ArrayList<>(), types = new ArrayList<>(), categories = new ArrayList<>();
    final Map<Long, Item> manuals = new LinkedHashMap<>();

    private Catalogue(JsonObject data) {
        this.data = data;
        data.getAsJsonArray("brands").forEach(e -> brands.add(e.getAsString()));
        data.getAsJsonArray("types").forEach(e -> types.add(e.getAsString()));
        data.getAsJsonArray("categories").forEach(e -> categories.add(e.getAsString()));
        for (JsonElement e : data.getAsJsonArray("manuals")) {
            JsonObject o = e.getAsJsonObject();
            Item m = new Item();
            m.id = o.get("id").getAsLong();
            m.brand = o.get("brand").getAsString();
            m.model = o.get("model").getAsString();
            m.type = o.get("type").getAsString();
            m.category = o.get("category").getAsString();
            m.brandId = position(brands, m.brand, m.id);
            m.typeId = position(types, m.type, m.id);
            m.categoryId = position(categories, m.category, m.id);
            m.name = m.brand + " " + m.model + " " + m.type;
            if (o.has("toc_page")) m.tocPage = o.get("toc_page").getAsInt();
            if (o.has("toc")) for (JsonElement t : o.getAsJsonArray("toc")) {
                JsonObject to = t.getAsJsonObject();
                m.toc.add(new Object[]{to.get("title").getAsString(), to.get("page").getAsInt(), to.get("chapter").getAsBoolean()});
            }
            o.getAsJsonArray("pages").forEach(p -> m.pages.add(p.getAsString()));
            manuals.put(m.id, m);
        }
    }

    private static long position(List<String> list, String value, long manualId) {
        int i = list.indexOf(value);
        if (i < 0) throw new IllegalStateException(FILE + ": manual " + manualId + " names unknown '" + value + "'");
        return i + 1;
    }

    /** Reads the data file: from the class path if it is packed there, else from stubs/ under the working directory. */
    static Catalogue load() {
        try (InputStream in = Catalogue.class.getResourceAsStream(FILE)) {
            if (in != null) return parse(new InputStreamReader(in, StandardCharsets.UTF_8));
            Path file = Path.of("stubs", Catalogue.class.getPackageName().replace('.', '/'), FILE);
            try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                return parse(reader);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + FILE + ": " + e, e);
        }
    }

    private static Catalogue parse(Reader reader) {
        return new Catalogue(JsonParser.parseReader(reader).getAsJsonObject());
    }

    /** Manuals whose name or category holds every word of the query, in catalogue order. */
    List<Item> search(String query, int limit) {
        String[] words = lower(query).trim().split("\\s+");
        List<Item> result = new ArrayList<>();
        for (Item m : manuals.values()) {
            String text = lower(m.name + " " + m.category);
            boolean all = true;
            for (String w : words) all &= text.contains(w);
            if (all && result.size() < limit) result.add(m);
        }
        return result;
    }

    /** Completions that contain the typed text: those starting with it first, then the shorter ones. */
    List<String> suggestions(String text, int limit) {
        String t = lower(text.trim());
        Set<String> candidates = new LinkedHashSet<>();
        for (Item m : manuals.values()) {
            candidates.add(m.brand);
            candidates.add(m.category);
            candidates.add(m.brand + " " + m.model);
            candidates.add(m.brand + " " + m.category);
            candidates.add(m.name);
        }
        List<String> result = new ArrayList<>();
        for (String c : candidates) if (!t.isEmpty() && lower(c).contains(t)) result.add(c);
        result.sort(Comparator.comparing((String c) -> !lower(c).startsWith(t)).thenComparing(String::length));
        return result.size() > limit ? result.subList(0, limit) : result;
    }

    /** Every occurrence of the text in the manual's PDF, page by page, with up to 40 characters around it. */
    List<Hit> searchPages(Item m, String text) throws IOException {
        String t = lower(text.trim());
        List<Hit> hits = new ArrayList<>();
        List<String> texts = pdfTexts(m);
        for (int p = 0; p < texts.size(); p++) {
            String page = texts.get(p), low = lower(page);
            for (int i = low.indexOf(t); i >= 0 && !t.isEmpty(); i = low.indexOf(t, i + t.length())) {
                int from = Math.max(0, i - 40), to = Math.min(page.length(), i + t.length() + 40);
                hits.add(new Hit(p + 1, (from > 0 ? "..." : "") + page.substring(from, i),
                        page.substring(i, i + t.length()), page.substring(i + t.length(), to) + (to < page.length() ? "..." : "")));
            }
        }
        return hits;
    }

    /** The manual's PDF: one A4 page per page text, built once. */
    synchronized byte[] pdf(Item m) throws IOException {
        if (m.pdf != null) return m.pdf;
        try (PDDocument doc = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            doc.getDocumentInformation().setTitle(m.name);
            for (String text : m.pages) {
                PDPage page = new PDPage(PDRectangle.A4);
                doc.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    cs.beginText();
                    cs.setFont(PDType1Font.HELVETICA, 12);
                    cs.setLeading(17);
                    cs.newLineAtOffset(60, 770);
                    for (String line : wrap(text, 78)) {
                        cs.showText(line);
                        cs.newLine();
                    }
                    cs.endText();
                }
            }
            doc.save(out);
            m.pdf = out.toByteArray();
        }
        return m.pdf;
    }

    /** The text of each page as read back from the PDF, with runs of white space made one space. */
    synchronized List<String> pdfTexts(Item m) throws IOException {
        if (m.pdfTexts != null) return m.pdfTexts;
        List<String> texts = new ArrayList<>();
        try (PDDocument doc = PDDocument.load(pdf(m))) {
            PDFTextStripper stripper = new PDFTextStripper();
            for (int p = 1; p <= doc.getNumberOfPages(); p++) {
                stripper.setStartPage(p);
                stripper.setEndPage(p);
                texts.add(stripper.getText(doc).replaceAll("\\s+", " ").trim());
            }
        }
        m.pdfTexts = texts;
        return texts;
    }

    private static List<String> wrap(String text, int width) {
        List<String> lines = new ArrayList<>();
        for (String paragraph : text.split("\n")) {
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split(" ")) {
                if (line.length() > 0 && line.length() + 1 + word.length() > width) {
                    lines.add(line.toString());
                    line.setLength(0);
                }
                if (line.length() > 0) line.append(' ');
                line.append(word);
            }
            lines.add(line.toString());
        }
        return lines;
    }

    private static String lower(String s) {
        return s.toLowerCase(Locale.ROOT);
    }
}
