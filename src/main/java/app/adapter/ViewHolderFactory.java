package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder;

/**
 * Builds the holders of one view type of a {@link BlockAdapter}.
 */
public abstract class ViewHolderFactory {

    /**
     * Set once at construction; the field and getContext() give the same context.
     */
    public final Context context;

    public ViewHolderFactory(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Called by BlockAdapter for each holder of the view type this factory is registered under.
     */
    public abstract BaseViewHolder createViewHolder(ViewGroup parent);
}
