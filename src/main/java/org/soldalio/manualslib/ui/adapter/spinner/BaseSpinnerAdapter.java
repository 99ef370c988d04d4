/*
 * Base ArrayAdapter for spinners that builds every row itself. getView inflates the closed-spinner
 * layout and getDropDownView inflates the drop-down layout, and each then passes the new view to
 * onBindView or onBindDropDownView. By default both bind hooks write the subclass's
 * getViewText(position) into the view's titleTextView. Subclasses therefore only have to supply
 * text, or they can override a hook to bind the view differently. Both layout ids are fixed at
 * construction and fall back to the item_spinner layouts.
 */
package org.soldalio.manualslib.ui.adapter.spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import org.soldalio.manualslib.R;

/**
 * <p>
 * Adapter class to provide basic functionality for displaying
 * suggestions in spinner view. You can override existing logic or just
 * override getViewText to show text in view.
 */
public abstract class BaseSpinnerAdapter<T> extends ArrayAdapter<T> {

    /**
     * Default layouts. Any layout used here must contain a TextView with id titleTextView unless
     * the matching bind hook is overridden, or the cast and setText fail.
     */
    private static final int DROP_DOWN_VIEW_RES_ID = R.layout.item_spinner_drop_down_view;
    private static final int VIEW_RES_ID           = R.layout.item_spinner_view;

    /**
     * Closed-spinner layout inflated by getView. It is also passed to the ArrayAdapter
     * constructor, although getView is overridden and never uses ArrayAdapter's own row building.
     */
    private int resource;
    private int dropDownResource;

    /**
     * Both layouts are given explicitly.
     */
    public BaseSpinnerAdapter(@NonNull Context context, int resource, int dropDownResId, @NonNull List<T> objects) {
        super(context, resource, objects);
        this.resource = resource;
        this.dropDownResource = dropDownResId;
    }

    /**
     * Uses both default layouts.
     */
    public BaseSpinnerAdapter(@NonNull Context context, @NonNull List<T> objects) {
        super(context, VIEW_RES_ID, objects);
        this.resource = VIEW_RES_ID;
        this.dropDownResource = DROP_DOWN_VIEW_RES_ID;
    }

    /**
     * Custom closed-spinner layout with the default drop-down layout.
     */
    public BaseSpinnerAdapter(@NonNull Context context, @NonNull List<T> objects, int resource) {
        super(context, resource, objects);
        this.resource = resource;
        this.dropDownResource = DROP_DOWN_VIEW_RES_ID;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A new view is inflated on every call and convertView is not reused. The parent is given
        // only for layout params, because attachToRoot is false.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(dropDownResource, parent, false);
        onBindDropDownView(position, view);
        return view;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(resource, parent, false);
        onBindView(position, view);
        return view;
    }

    /**
     * @param position of item in the list
     * @return text which will be binded to text view
     */
    protected abstract String getViewText(int position);

    /**
     * Binding hook for drop-down rows. Override it to bind more than the title.
     */
    protected void onBindDropDownView(int position, View view) {
        ((TextView) view.findViewById(R.id.titleTextView)).setText(getViewText(position));
    }

    protected void onBindView(int position, View view) {
        ((TextView) view.findViewById(R.id.titleTextView)).setText(getViewText(position));
    }
}
