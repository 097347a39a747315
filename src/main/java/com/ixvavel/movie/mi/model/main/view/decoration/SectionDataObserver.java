/*
 * Adapter observer that declares no overrides, so it inherits only
 * RecyclerView.AdapterDataObserver's default callbacks.
 */
package com.ixvavel.movie.mi.model.main.view.decoration;

import androidx.recyclerview.widget.RecyclerView;

public class SectionDataObserver extends RecyclerView.AdapterDataObserver {
}
