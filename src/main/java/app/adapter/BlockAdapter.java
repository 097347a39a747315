package app.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.HeaderFooterAdapter;

/**
 * Data source of a list of items of several view types: a {@link TypeResolver} gives each item its
 * type, and the {@link ViewHolderFactory} registered for that type builds its holders. Holders read
 * their item back with {@link #getItem(int)}.
 */
public class BlockAdapter<T> extends HeaderFooterAdapter {

    /**
     * Gives the view type of an item.
     */
    public interface TypeResolver<T> {
        int getType(T item);
    }

    /**
     * Never null: setData turns null into an empty list.
     */
    private List<T> data = new ArrayList<>();
    /**
     * Keyed by view type; registering a type again replaces its factory.
     */
    private final SparseArray<ViewHolderFactory> factories = new SparseArray<>();
    private TypeResolver<T> typeResolver;
    private RecyclerView recyclerView;

    public BlockAdapter() {
    }

    public BlockAdapter<T> registerFactory(int type, ViewHolderFactory factory) {
        factories.put(type, factory);
        return this;
    }

    public void setTypeResolver(TypeResolver<T> typeResolver) {
        this.typeResolver = typeResolver;
    }

    public TypeResolver<T> getTypeResolver() {
        return typeResolver;
    }

    public void attachRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Shows the given list; the adapter keeps the list itself, so later changes to it show after
     * the next refresh.
     */
    public void setData(List<T> data) {
        // null becomes a fresh empty list, so the item count is 0 rather than a failure.
        this.data = data == null ? new ArrayList<>() : data;
    }

    public List<T> getData() {
        return data;
    }

    /**
     * The item at the given index of the list, or null when there is none.
     */
    public T getItem(int position) {
        // Out-of-range positions, negative ones included, give null instead of throwing.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public int getChildItemCount() {
        return data.size();
    }

    @Override
    public int getChildItemViewType(int position) {
        T item = getItem(position);
        // With no resolver, or for a null item, the base adapter's view type is used.
        return typeResolver == null || item == null
                ? super.getChildItemViewType(position) : typeResolver.getType(item);
    }

    @Override
    public BaseViewHolder createChildViewHolder(ViewGroup parent, int viewType) {
        ViewHolderFactory factory = factories.get(viewType);
        // A type with no registered factory gives a null holder.
        return factory == null ? null : factory.createViewHolder(parent);
    }
}
