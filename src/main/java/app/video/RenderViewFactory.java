/*
 * Abstract factory that builds a RenderView for a given Context.
 */
package app.video;

import android.content.Context;

import render.RenderView;

public abstract class RenderViewFactory {
    abstract public RenderView createRenderView(Context context);
}
