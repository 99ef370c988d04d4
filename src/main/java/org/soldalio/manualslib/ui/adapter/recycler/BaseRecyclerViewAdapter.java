/*
 * Base class for the list adapters in this package. A subclass supplies the model for each
 * position through getModel and builds holders in doCreateViewHolder. The base binds each row by
 * passing the model to the holder's updateView, and reports item clicks to the OnItemClickListener
 * with the row's current position. It also owns an MvpDelegate, created on demand and attached to
 * a parent delegate under a child id. Static helpers attach item decorations that add space below
 * the last item, above the first item or first row, or between items.
 */
package org.soldalio.manualslib.ui.adapter.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpDelegate;

public abstract class BaseRecyclerViewAdapter<H extends BaseRecyclerViewAdapter.BaseViewHolder>
        extends RecyclerView.Adapter<H> {
    /**
     * Taken from the constructor argument, or from getOnItemClickListener() when that argument is
     * null; may stay null, and then row clicks do nothing.
     */
    protected OnItemClickListener mOnItemClickListener;
    private MvpDelegate<? extends BaseRecyclerViewAdapter> mMvpDelegate;
    private MvpDelegate<?> mParentDelegate;
    private String mChildId;

    /**
     * The fallback call to getOnItemClickListener() runs while the base constructor is still
     * executing, before any subclass field initializers or constructor body. An override must
     * therefore not rely on subclass fields. mParentDelegate and mChildId are assigned before
     * getMvpDelegate() runs, because that method reads them.
     */
    public BaseRecyclerViewAdapter(MvpDelegate<?> parentDelegate,
                                   String childId,
                                   OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        if (onItemClickListener == null) {
            mOnItemClickListener = getOnItemClickListener();
        }

        mParentDelegate = parentDelegate;
        mChildId = childId;

        // Without a parent delegate, no delegate is created here, and getMvpDelegate() will create
        // one later, linked to a null parent.
        if (parentDelegate != null) {
            getMvpDelegate().onCreate();
        }
    }

    protected OnItemClickListener getOnItemClickListener() {
        return null;
    }

    /**
     * Creates the delegate on first call, binds it to this adapter and links it to the parent
     * under mChildId; later calls return the same instance.
     */
    public MvpDelegate getMvpDelegate() {
        if (mMvpDelegate == null) {
            mMvpDelegate = new MvpDelegate<>(this);
            mMvpDelegate.setParentDelegate(mParentDelegate, mChildId);
        }
        return mMvpDelegate;
    }

    @Override
    public void onBindViewHolder(H holder, int position) {
        holder.updateView(getModel(position));
    }

    public abstract Object getModel(int adapterPosition);

    @Override
    public H onCreateViewHolder(ViewGroup parent, int viewType) {
        H holder = doCreateViewHolder(parent, viewType);
        // The position is read when the click happens, not when the holder is created, because
        // holders are reused for other rows. A click while the row has no position, such as during
        // removal, is ignored.
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onClick(holder.getAdapterPosition());
            }
        });

        return holder;
    }

    protected abstract H doCreateViewHolder(ViewGroup parent, int viewType);

    /**
     * Each helper registers the decoration and returns it, so the caller can keep the reference,
     * for example to remove it later.
     */
    public static ActionButtonSpaceDecoration addButtonSpaceDecoration(RecyclerView recyclerView, int bottomSpace) {
        ActionButtonSpaceDecoration actionButtonSpaceDecoration = new ActionButtonSpaceDecoration(bottomSpace);
        recyclerView.addItemDecoration(actionButtonSpaceDecoration);
        return actionButtonSpaceDecoration;
    }

    public static ActionDividerSpaceDecoration addDividerSpaceDecoration(RecyclerView recyclerView, int dividerSpace) {
        ActionDividerSpaceDecoration actionDividerSpaceDecoration = new ActionDividerSpaceDecoration(dividerSpace);
        recyclerView.addItemDecoration(actionDividerSpaceDecoration);
        return actionDividerSpaceDecoration;
    }

    public static ActionTopSpaceDecoration addTopSpaceDecoration(RecyclerView recyclerView, int topSpace) {
        ActionTopSpaceDecoration actionTopSpaceDecoration = new ActionTopSpaceDecoration(topSpace);
        recyclerView.addItemDecoration(actionTopSpaceDecoration);
        return actionTopSpaceDecoration;
    }

    /**
     * Grid variant: with spanCount 3, positions 0, 1 and 2 all get the top space, so the whole
     * first row is pushed down.
     */
    public static ActionTopSpaceDecoration addTopSpaceDecoration(RecyclerView recyclerView, int topSpace, int spanCount) {
        ActionTopSpaceDecoration actionTopSpaceDecoration = new ActionTopSpaceDecoration(topSpace, spanCount);
        recyclerView.addItemDecoration(actionTopSpaceDecoration);
        return actionTopSpaceDecoration;
    }


    public static class ActionButtonSpaceDecoration extends RecyclerView.ItemDecoration {

        protected int mBottomSpace;

        public ActionButtonSpaceDecoration(int bottomSpace) {
            mBottomSpace = bottomSpace;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            int childViewPosition = parent.getChildAdapterPosition(view);
            // Views that are being removed report NO_POSITION and get no extra offset.
            if (childViewPosition == RecyclerView.NO_POSITION) {
                return;
            }

            // Only the last adapter item gets the space. With 5 items, position 4 gets
            // mBottomSpace added below it.
            if (childViewPosition == (state.getItemCount() - 1)) {
                outRect.bottom += mBottomSpace;
            }
        }
    }

    public static class ActionTopSpaceDecoration extends RecyclerView.ItemDecoration {
        private int spanCount = 0;
        protected int mTopSpace;

        public ActionTopSpaceDecoration(int topSpace) {
            mTopSpace = topSpace;
        }

        public ActionTopSpaceDecoration(int topSpace, int spanCount) {
            mTopSpace = topSpace;
            this.spanCount = spanCount;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            int childViewPosition = parent.getChildAdapterPosition(view);
            if (childViewPosition == RecyclerView.NO_POSITION) {
                return;
            }

            // Position 0 always gets the space. Other positions get it only when spanCount is
            // positive and the position is below it. With the default spanCount of 0, only the
            // first item is offset.
            if (childViewPosition == 0) {
                outRect.top += mTopSpace;
            } else {
                if (spanCount > 0) {
                    if (childViewPosition < spanCount) {
                        outRect.top += mTopSpace;
                    }
                }
            }
        }
    }


    public static class ActionDividerSpaceDecoration extends RecyclerView.ItemDecoration {
        protected int mSpace;

        public ActionDividerSpaceDecoration(int space) {
            this.mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int childPosition = parent.getChildAdapterPosition(view);
            if (childPosition == RecyclerView.NO_POSITION) {
                return;
            }

            // Every item except the last gets bottom space, so space appears only between items. A
            // single item gets none.
            if (childPosition != state.getItemCount() - 1) {
                outRect.bottom += mSpace;
            }
        }
    }

    @FunctionalInterface
    public interface OnItemClickListener {
        void onClick(int pos);
    }

    public static abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        protected Context mContext;

        public BaseViewHolder(View itemView) {
            super(itemView);
            // ButterKnife binds the subclass's annotated view fields here, in the base
            // constructor, before the subclass constructor body runs.
            mContext = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        /**
         * Receives whatever getModel returned for the position, as an Object that the subclass
         * must cast; some adapters pass null.
         */
        public abstract void updateView(Object model);
    }

}
