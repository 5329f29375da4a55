// Stand-in for the toolkit's view-tree lambdas: a view's parent view, and the view as an owner.
package unnamed;

import android.view.View;

public final class ViewLambda implements ContentLambda {
    public static final ViewLambda PARENT_OF_VIEW = new ViewLambda(0);
    public static final ViewLambda OWNER_OF_VIEW = new ViewLambda(1);

    public final int kind;

    public ViewLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view) {
        if (kind == 0) {
            Object parent = ((View) view).getParent();
            return parent instanceof View ? parent : null;
        }
        return view instanceof ViewTreeOwner ? view : null;
    }
}
