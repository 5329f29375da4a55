// Stand-in for the UI toolkit's Android host view: composes the root and turns its nodes into Android views.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * After each composition every node gets its Android view (made once per node and kept): a row
 * policy gives a horizontal LinearLayout, a column policy a vertical one, a box policy or a plain
 * container a FrameLayout, a leaf a View, a ViewPolicy its own widget. The host then sets each
 * view's children in node order. Android measures, lays out and draws. The Activity's lifecycle
 * drives the recomposition through LifecycleEventHandler: recompositions wait while it is stopped.
 */
public class ComposeHostView extends FrameLayout implements ViewTreeOwner {
    public final Composer composer = new Composer();
    public final RecompositionScheduler scheduler = new RecompositionScheduler(this::recompose);
    /** The back handlers in the composition, latest last. */
    public final ArrayList<ActionLambda> backCallbacks = new ArrayList<>();
    /** The activity-result launchers in the composition by request code. */
    public final HashMap<Integer, ActivityResultLauncher> launchers = new HashMap<>();
    public int nextRequestCode = 1;
    private final EffectBlock content;

    public ComposeHostView(Activity activity, EffectBlock content) {
        super(activity);
        this.content = content;
        composer.scheduler = scheduler;
        composer.host = this;
        LocalMap locals = composer.locals;
        locals.values.put(AndroidCompositionLocals_androidKt.LocalContext, activity);
        locals.values.put(ColorTokens.localColorScheme, new ColorPalette());
        float density = activity.getResources().getDisplayMetrics().density;
        locals.values.put(CompositionLocalsHolder.localDensity, new DensityProvider(density));
        LifecycleSource lifecycle = new LifecycleSource(activity);
        locals.values.put(LifecycleLocals.localOwner, lifecycle);
        recompose();
        LifecycleEventHandler handler = new LifecycleEventHandler();
        handler.scope = ComposeRuntimeHelpersKt.wrapWithJob(DefaultDelays.INSTANCE);
        handler.view = this;
        handler.lifecycleState = scheduler;
        lifecycle.addObserver(handler);
    }

    /** Composes the root again and brings the views up to date. */
    public void recompose() {
        if (scheduler.isCancelled()) return;
        composer.compose(content);
        syncChildren(this, composer.rootNodes, null);
    }

    /** Gives back to the latest back handler; false when there is none (the Activity's own back then applies). */
    public boolean handleBack() {
        if (backCallbacks.isEmpty()) return false;
        backCallbacks.get(backCallbacks.size() - 1).run();
        return true;
    }

    /** Hands an activity result to the launcher that asked for it; false when none did. */
    public boolean dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityResultLauncher launcher = launchers.get(requestCode);
        if (launcher == null) return false;
        launcher.deliver(resultCode, data);
        return true;
    }

    /** Stops recomposing and forgets the composition (its effects are cancelled and disposed). */
    public void dispose() {
        scheduler.cancel();
        composer.dispose();
        removeAllViews();
    }

    private void syncChildren(ViewGroup parent, List<UiNode> nodes, Object parentPolicy) {
        float density = getResources().getDisplayMetrics().density;
        boolean linear = parent instanceof LinearLayout;
        boolean horizontal = parentPolicy instanceof RowMeasurePolicy;
        Object arrangement = parentPolicy instanceof RowMeasurePolicy ? ((RowMeasurePolicy) parentPolicy).horizontalArrangement
                : parentPolicy instanceof ColumnPolicy ? ((ColumnPolicy) parentPolicy).verticalArrangement : null;
        int gap = arrangement instanceof Arrangement ? Math.round(((Arrangement) arrangement).gap * density) : 0;
        boolean spaceBetween = arrangement instanceof Arrangement && ((Arrangement) arrangement).kind == Arrangement.SPACE_BETWEEN;
        ArrayList<View> views = new ArrayList<>();
        for (int i = 0; i < nodes.size(); i++) {
            UiNode node = nodes.get(i);
            View view = viewFor(node, parent.getContext());
            ViewProps props = ViewProps.of(node.modifier, density);
            spaceBetween &= props.weight == 0f;
            props.applyTo(view, node.measurePolicy instanceof ViewPolicy);
            ViewGroup.MarginLayoutParams params;
            if (linear) {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(props.width, props.height, props.weight);
                if (props.weight > 0f && horizontal) linearParams.width = 0;
                if (props.weight > 0f && !horizontal) linearParams.height = 0;
                params = linearParams;
            } else {
                int gravity = props.gravity != -1 ? props.gravity
                        : parentPolicy instanceof LayoutPolicy ? ((LayoutPolicy) parentPolicy).alignment.gravity() : -1;
                params = new FrameLayout.LayoutParams(props.width, props.height, gravity);
            }
            int before = linear && i > 0 ? gap : 0;
            params.setMarginsRelative(props.margin[0] + (horizontal ? before : 0), props.margin[1] + (horizontal ? 0 : before),
                    props.margin[2], props.margin[3]);
            View placed = props.verticalScroll ? scroller(view) : view;
            placed.setLayoutParams(params);
            views.add(placed);
            ViewGroup container = node.measurePolicy instanceof ViewPolicy ? ((ViewPolicy) node.measurePolicy).childContainer(view)
                    : view instanceof ViewGroup ? (ViewGroup) view : null;
            if (container != null) syncChildren(container, node.children, node.measurePolicy);
        }
        if (spaceBetween && views.size() > 1) {
            for (int i = views.size() - 1; i > 0; i--) {
                Space space = new Space(parent.getContext());
                space.setLayoutParams(new LinearLayout.LayoutParams(horizontal ? 0 : 1, horizontal ? 1 : 0, 1f));
                views.add(i, space);
            }
        }
        boolean same = parent.getChildCount() == views.size();
        for (int i = 0; same && i < views.size(); i++) {
            same = parent.getChildAt(i) == views.get(i);
        }
        if (!same) {
            parent.removeAllViews();
            for (View view : views) {
                if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
                parent.addView(view);
            }
        }
    }

    /** The ScrollView that a vertically scrolling node's view sits in: made once, kept as the view's tag. */
    private static View scroller(View view) {
        ScrollView scroller = (ScrollView) view.getTag();
        if (scroller == null) {
            scroller = new ScrollView(view.getContext());
            scroller.setFillViewport(true);
            view.setTag(scroller);
        }
        if (view.getParent() != scroller) {
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            scroller.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return scroller;
    }

    private static View viewFor(UiNode node, Context context) {
        Object policy = node.measurePolicy;
        View view = node.view;
        if (view == null) {
            if (policy instanceof ViewPolicy) {
                view = ((ViewPolicy) policy).createView(context);
            } else if (policy instanceof RowMeasurePolicy || policy instanceof ColumnPolicy) {
                view = new LinearLayout(context);
            } else if (policy == FixedPolicy.EMPTY) {
                // A leaf takes the size its modifiers give; an axis they leave open is 0, not all the room.
                view = new View(context) {
                    @Override
                    protected void onMeasure(int widthSpec, int heightSpec) {
                        setMeasuredDimension(resolveSize(0, widthSpec), resolveSize(0, heightSpec));
                    }
                };
            } else {
                view = new FrameLayout(context);
            }
            node.view = view;
        }
        if (policy instanceof ViewPolicy) {
            ((ViewPolicy) policy).updateView(view);
        } else if (policy instanceof RowMeasurePolicy) {
            RowMeasurePolicy row = (RowMeasurePolicy) policy;
            LinearLayout layout = (LinearLayout) view;
            layout.setOrientation(LinearLayout.HORIZONTAL);
            int main = row.horizontalArrangement instanceof Arrangement ? ((Arrangement) row.horizontalArrangement).gravity(true) : 0;
            layout.setGravity(main | row.verticalAlignment.gravity());
        } else if (policy instanceof ColumnPolicy) {
            ColumnPolicy column = (ColumnPolicy) policy;
            LinearLayout layout = (LinearLayout) view;
            layout.setOrientation(LinearLayout.VERTICAL);
            int main = column.verticalArrangement instanceof Arrangement ? ((Arrangement) column.verticalArrangement).gravity(false) : 0;
            layout.setGravity(main | column.horizontalAlignment.gravity());
        }
        return view;
    }
}
