package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Region;
import android.net.ConnectivityManager;
import android.os.Build;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.ExtractedText;
import android.widget.Scroller;

import androidx.compose.foundation.FoundationModifiers;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.PaddingModifiers;
import androidx.compose.foundation.layout.SizeModifiers;
import androidx.compose.foundation.lazy.layout.LazyLayoutContent;
import androidx.compose.ui.draw.DrawModifiers;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.viewinterop.AndroidViews;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class MapUtils {

    /**
     * Shared IntTag instances for 0 and 1, created once when the class loads and handed out by
     * reference.
     */
    public static final IntTag ZERO_WRAPPER = new IntTag(0);
    public static final IntTag ONE_WRAPPER = new IntTag(1);
    /**
     * A zero-length array has no slots to write into, so one instance of each type can be returned
     * wherever an empty array is needed, without allocating.
     */
    public static final int[] EMPTY_INT_ARRAY = new int[0];
    public static final long[] EMPTY_LONG_ARRAY = new long[0];
    public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];

    /**
     * Fallback rectangle (0, 0, 10, 10) that collectHitRegions records for a fake node whose
     * parent is null, has no layout node, or is not placed.
     */
    public static final FloatRect DEFAULT_BOUNDS = new FloatRect(0f, 0f, 10f, 10f);

    /**
     * Moves focus into focusNode's subtree when there is no focused rectangle to search from.
     * collectFocusableNodes gathers the focusable descendants; with zero or one of them, the
     * single child, if any, goes to block without any geometry. With several, a zero-size
     * rectangle at a corner of focusNode's own focus rect acts as the origin, so
     * findNearestFocusable returns the child nearest that corner in the search direction. The
     * result is block's boolean, or false when nothing is found.
     */
    public static final boolean searchChildrenForFocus(FocusTargetNode focusNode, int direction, ContentLambda block) {
        NodeList focusableChildren = new NodeList(new FocusTargetNode[16]);
        collectFocusableNodes(focusNode, focusableChildren);
        if (focusableChildren.size <= 1) {
            FocusTargetNode onlyChild = (FocusTargetNode) (focusableChildren.isEmpty() ? null : focusableChildren.content[0]);
            if (onlyChild != null) {
                return ((Boolean) block.invoke(onlyChild)).booleanValue();
            }
        } else {
            // Direction 7 is searched exactly like direction 4, so it takes the top-left corner
            // origin below.
            if (direction == 7) {
                direction = 4;
            }
            FloatRect rootBounds;
            if (direction == 4 || direction == 6) {
                FloatRect boundsOfRoot = UiUtils.getFocusRect(focusNode);
                float left;
                float top;
                // Degenerate rect whose left and right both equal the root's left and whose top
                // and bottom both equal its top. Example: a root focus rect (20, 40, 220, 140)
                // gives (20, 40, 20, 40), so every child lies to its right or below it.
                rootBounds = new FloatRect(left = boundsOfRoot.left, top = boundsOfRoot.top, left, top);
            } else {
                if (direction != 3 && direction != 5) {
                    // Directions other than 3 to 6 (after the 7 to 4 mapping) are not 2-D
                    // searches; throwIllegalState is called, and the false return only runs if
                    // that call returns.
                    DebugLog.throwIllegalState("This function should only be used for 2-D focus search");
                    return false;
                }
                FloatRect boundsOfRoot = UiUtils.getFocusRect(focusNode);
                float right;
                float bottom;
                // Bottom-right corner instead: root (20, 40, 220, 140) gives (220, 140, 220, 140),
                // so children lie to its left or above it.
                rootBounds = new FloatRect(right = boundsOfRoot.right, bottom = boundsOfRoot.bottom, right, bottom);
            }
            FocusTargetNode nearest = findNearestFocusable(focusableChildren, rootBounds, direction);
            if (nearest != null) {
                return ((Boolean) block.invoke(nearest)).booleanValue();
            }
        }
        return false;
    }

    /**
     * Looks for a focus destination among focusNode's focusable descendants, ranked from
     * focusedRect. When that finds nothing, it asks NodeUtils.searchBeyondBounds to bring in more
     * content, with a BeyondBoundsCallback that carries the same node, rect, direction and
     * onFound. A null result from the beyond-bounds search counts as false.
     * searchFocusableChildren calls this method on a candidate that cannot take focus itself, so
     * the two methods together descend the focus tree until onFound accepts a node or nothing is
     * left.
     */
    public static final boolean searchFocusFromNode(int direction, FocusSearchScope onFound, FocusTargetNode focusNode, FloatRect focusedRect) {
        if (!searchFocusableChildren(direction, onFound, focusNode, focusedRect)) {
            Boolean result = (Boolean) NodeUtils.searchBeyondBounds(focusNode, direction,
                    new BeyondBoundsCallback(focusNode, focusedRect, direction, onFound, 5));
            if (result != null) {
                return result.booleanValue();
            }
            return false;
        }
        return true;
    }

    /**
     * Walks from view up through its parents, starting with view itself, maps each view through
     * OWNER_OF_VIEW and returns the first non-null owner. It returns null when no view up to the
     * root has one. The sequence is lazy, so the walk stops at the first match.
     */
    public static final ViewTreeOwner findComposeView(View view) {
        return (ViewTreeOwner) SequenceUtils.firstOrNull(SequenceUtils.mapNotNull(
                SequenceUtils.generateSequence(view, ViewLambda.PARENT_OF_VIEW), ViewLambda.OWNER_OF_VIEW));
    }

    /**
     * Builds a map from semantics id to node and integer bounds for the whole semantics tree. When
     * the root layout node is not both placed and attached, the map comes back with no entries.
     * Otherwise the root's bounds, rounded to whole pixels, seed a Region of still-unclaimed area
     * that collectHitRegions shrinks as nodes claim parts of it. A fresh Region is passed as the
     * scratch rectangle the recursion reuses.
     */
    public static final NodeBoundsMap buildHitRegions(SemanticsOwner owner) {
        HitTestNode rootNode = owner.getRootNode();
        NodeBoundsMap emptyMap = NodeBoundsMaps.EMPTY;
        NodeBoundsMap regions = new NodeBoundsMap();
        LayoutNode layoutNode = rootNode.layoutNode;
        if (layoutNode.isPlaced() && layoutNode.isAttached()) {
            FloatRect rootBounds = rootNode.getBoundsInRoot();
            // Math.round on each edge: bounds (0.4, 10.5, 99.6, 200.2) become (0, 11, 100, 200).
            collectHitRegions(new Region(Math.round(rootBounds.left), Math.round(rootBounds.top), Math.round(rootBounds.right),
                    Math.round(rootBounds.bottom)), rootNode, regions, rootNode, new Region());
        }
        return regions;
    }

    /**
     * Recursive step for buildHitRegions. rootRegion is the area still unclaimed, hitTestNode is
     * the tree root, currentNode is the node being visited, and region is a scratch Region shared
     * by the whole recursion. Children are visited from last to first. A node for which
     * hasNoPointerInputListeners is true removes its rectangle from rootRegion after its children
     * are done, so nodes visited later cannot claim area it covers.
     */
    public static final void collectHitRegions(Region rootRegion, HitTestNode hitTestNode, NodeBoundsMap builder, HitTestNode currentNode, Region region) {
        int rootId = hitTestNode.id;
        LayoutNode layoutNode = currentNode.layoutNode;
        int currentId = currentNode.id;
        boolean notAttachedOrPlaced = !(layoutNode.isPlaced() && layoutNode.isAttached());
        // Both conditions must hold: some unclaimed area is left or this is the root, and the node
        // is placed and attached or is fake. Once rootRegion is empty, every remaining non-root
        // node is cut off here.
        if ((!rootRegion.isEmpty() || currentId == rootId) && (!notAttachedOrPlaced || currentNode.isFake)) {
            Object semanticsNode = currentNode.outerSemanticsNode;
            SemanticsConfig config = currentNode.config;
            // When the node merges its descendants' semantics, bounds come from the outermost
            // merging node found for the layout node, if there is one, instead of from the node's
            // own outer semantics node.
            if (config.isMergingSemanticsOfDescendants) {
                MergingSemanticsNode mergingNode = UiUtils.findOutermostMergingNode(layoutNode);
                if (mergingNode != null) {
                    semanticsNode = mergingNode;
                }
            }
            LayoutNodeBase node = ((LayoutNodeBase) semanticsNode).node;
            SemanticsKey onClickKey = SemanticsActions.ON_CLICK;
            Object onClick = config.props.get(onClickKey);
            // Nodes with an ON_CLICK action get their bounds grown to the minimum touch target;
            // other nodes use their plain bounding box in root coordinates.
            boolean useMinimumTouchTarget = onClick != null;
            FloatRect touchBounds;
            computeBounds: {
                if (node.isAttached) {
                    if (!useMinimumTouchTarget) {
                        NodeCoordinator coordinator = NodeUtils.coordinatorOf(node, 8);
                        touchBounds = LayoutHelpers.findRootCoordinates(coordinator).localBoundingBoxOf(coordinator, true);
                    } else {
                        NodeCoordinator coordinator = NodeUtils.coordinatorOf(node, 8);
                        // If the tail of the coordinator chain is detached there is nothing to
                        // measure, and the bounds fall back to FloatRect.ZERO.
                        if (coordinator.getTail().isAttached) {
                            CoordinateSpace rootCoordinates = LayoutHelpers.findRootCoordinates(coordinator);
                            // rectCache is a per-coordinator scratch rectangle, created on first
                            // use and overwritten on every call, so the bounds computed below are
                            // not kept between calls.
                            MutableBounds bounds = coordinator.rectCache;
                            if (bounds == null) {
                                bounds = new MutableBounds();
                                bounds.left = 0.0F;
                                bounds.top = 0.0F;
                                bounds.right = 0.0F;
                                bounds.bottom = 0.0F;
                                coordinator.rectCache = bounds;
                            }
                            // padding packs a width and a height, and the bounds extend by it on
                            // each side. Example: a 30x20 node with padding 9 wide and 14 high
                            // gives (-9, -14, 39, 34).
                            long padding = coordinator.calculateMinimumTouchTargetPadding(coordinator.getMinimumTouchTargetSize());
                            bounds.left = -SizeUtils.getWidth(padding);
                            bounds.top = -SizeUtils.getHeight(padding);
                            float width = coordinator.getMeasuredWidth();
                            bounds.right = SizeUtils.getWidth(padding) + width;
                            // The height comes from the low 32 bits of measuredSize, which stores
                            // it as an int next to the width.
                            float height = (int) (coordinator.measuredSize & 0xffffffffL);
                            bounds.bottom = SizeUtils.getHeight(padding) + height;
                            // Walk up to the root, clipping the touch bounds by every parent
                            while (true) {
                                if (coordinator == rootCoordinates) {
                                    touchBounds = new FloatRect(bounds.left, bounds.top, bounds.right, bounds.bottom);
                                    break computeBounds;
                                }
                                // rectInParent maps bounds into the wrapping coordinator's space
                                // in place. Once clipping leaves the rect empty, the loop stops
                                // and the node gets ZERO bounds, so a fully clipped node registers
                                // no touch area.
                                coordinator.rectInParent(bounds, false, true);
                                if (bounds.isEmpty()) {
                                    break;
                                }
                                coordinator = coordinator.wrappedBy;
                            }
                            touchBounds = FloatRect.ZERO;
                        } else {
                            touchBounds = FloatRect.ZERO;
                        }
                    }
                } else {
                    touchBounds = FloatRect.ZERO;
                }
            }
            // The rounded edges are kept in locals because the child recursion below overwrites
            // region, and the DIFFERENCE step still needs this node's own rectangle.
            int iRound = Math.round(touchBounds.left);
            int iRound2 = Math.round(touchBounds.top);
            int iRound3 = Math.round(touchBounds.right);
            int iRound4 = Math.round(touchBounds.bottom);
            region.set(iRound, iRound2, iRound3, iRound4);
            // The root is stored under id -1 rather than its real id; the else branch below relies
            // on the same -1 to record the root.
            if (currentId == rootId) {
                currentId = -1;
            }
            // op with INTERSECT clips region to the unclaimed area and returns true when anything
            // is left. Only nodes with some unclaimed area are recorded here, with their clipped
            // bounds, and only they descend into children.
            if (region.op(rootRegion, Region.Op.INTERSECT)) {
                builder.put(currentId, new NodeWithBounds(currentNode, region.getBounds()));
                // Walking from the last index down visits later children first, so they claim area
                // before their earlier siblings.
                List children = HitTestNode.getChildren(currentNode, 4);
                for (int size = children.size() - 1; -1 < size; size--) {
                    collectHitRegions(rootRegion, hitTestNode, builder, (HitTestNode) children.get(size), region);
                }
                // The subtraction happens after the children so that descendants can still claim
                // area inside this node; siblings visited afterwards cannot.
                if (hasNoPointerInputListeners(currentNode)) {
                    rootRegion.op(iRound, iRound2, iRound3, iRound4, Region.Op.DIFFERENCE);
                    return;
                }
            } else {
                // A fake node with no clipped area is still recorded, with its parent's root
                // bounds or DEFAULT_BOUNDS, and its children are not visited.
                if (currentNode.isFake) {
                    HitTestNode parent = currentNode.getParent();
                    LayoutNode parentLayoutNode;
                    FloatRect parentBounds;
                    if (parent != null && (parentLayoutNode = parent.layoutNode) != null && parentLayoutNode.isPlaced()) {
                        parentBounds = parent.getBoundsInRoot();
                    } else {
                        parentBounds = DEFAULT_BOUNDS;
                    }
                    builder.put(currentId, new NodeWithBounds(currentNode,
                            new Rect(Math.round(parentBounds.left), Math.round(parentBounds.top), Math.round(parentBounds.right),
                                    Math.round(parentBounds.bottom))));
                    return;
                }
                // At this point currentId is -1 only for the root, so the root is recorded with
                // whatever region holds, even when none of it survives the intersection.
                if (currentId == -1) {
                    builder.put(currentId, new NodeWithBounds(currentNode, region.getBounds()));
                }
            }
        }
    }

    /**
     * Works out the focus state an event node should report. It first checks the node held in
     * eventNode's node field, expanding delegating nodes, and returns the state of the first
     * FocusTargetNode whose state ordinal is 0, 1 or 2. If none qualifies, it searches the nodes
     * below it the same way. Otherwise it returns Inactive. An unattached node is reported through
     * throwIllegalState, and null is returned if that call returns.
     */
    public static final FocusStateKind getFocusStateOf(FocusEventNode eventNode) {
        LayoutNodeBase eventBase = (LayoutNodeBase) eventNode;
        LayoutNodeBase node = eventBase.node;
        NodeList stack = null;
        while (true) {
            // count is reset on each pass and counts the current node's delegates that carry kind
            // bit 0x400. One match replaces node and the loop continues without allocating. A
            // second match moves node and every later match onto a stack that is created on
            // demand.
            int count = 0;
            if (node == null) {
                break;
            }
            if (node instanceof FocusTargetNode) {
                FocusStateKind state = ((FocusTargetNode) node).getFocusState();
                int ordinal = state.ordinal();
                // Ordinals 0, 1 and 2 are returned at once; any other state lets the search go on.
                if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                    return state;
                }
            } else if ((node.kindSet & 0x400) != 0 && node instanceof DelegatingNode) {
                for (LayoutNodeBase delegate = ((DelegatingNode) node).delegate; delegate != null; delegate = delegate.child) {
                    if ((delegate.kindSet & 0x400) != 0) {
                        if (++count == 1) {
                            node = delegate;
                        } else {
                            if (stack == null) {
                                stack = new NodeList(new LayoutNodeBase[16]);
                            }
                            if (node != null) {
                                stack.add(node);
                                node = null;
                            }
                            stack.add(delegate);
                        }
                    }
                }
                if (count == 1) {
                    continue;
                }
            }
            // Takes the next pending delegate from the stack; the loop ends when none is returned.
            node = NodeUtils.popLast(stack);
        }
        LayoutNodeBase self = eventBase.node;
        if (self.isAttached) {
            // Walk of the descendants: branches is a stack of nodes still to examine, seeded with
            // the node's next chain element or, if there is none, with the children collected from
            // it.
            NodeList branches = new NodeList(new LayoutNodeBase[16]);
            LayoutNodeBase firstChild = self.child;
            if (firstChild == null) {
                NodeUtils.collectChildren(branches, self);
            } else {
                branches.add(firstChild);
            }
            while (branches.isNotEmpty()) {
                LayoutNodeBase branch = (LayoutNodeBase) branches.removeAt(branches.size - 1);
                // When aggregateChildKindSet lacks bit 0x400, nothing further along this chain has
                // that bit, so the walk goes straight to the children collected from it.
                if ((branch.aggregateChildKindSet & 0x400) == 0) {
                    NodeUtils.collectChildren(branches, branch);
                    continue;
                }
                // Follows the chain to the first element with bit 0x400, checks that element and
                // its delegates, then breaks, so nothing below the first match on each path is
                // visited.
                for (; branch != null; branch = branch.child) {
                    if ((branch.kindSet & 0x400) != 0) {
                        NodeList delegates = null;
                        while (branch != null) {
                            if (branch instanceof FocusTargetNode) {
                                FocusStateKind state = ((FocusTargetNode) branch).getFocusState();
                                int ordinal = state.ordinal();
                                if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                    return state;
                                }
                            } else if ((branch.kindSet & 0x400) != 0 && branch instanceof DelegatingNode) {
                                LayoutNodeBase delegate = ((DelegatingNode) branch).delegate;
                                int delegateCount = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x400) != 0) {
                                        if (++delegateCount == 1) {
                                            branch = delegate;
                                        } else {
                                            if (delegates == null) {
                                                delegates = new NodeList(new LayoutNodeBase[16]);
                                            }
                                            if (branch != null) {
                                                delegates.add(branch);
                                                branch = null;
                                            }
                                            delegates.add(delegate);
                                        }
                                    }
                                }
                                if (delegateCount == 1) {
                                    continue;
                                }
                            }
                            branch = NodeUtils.popLast(delegates);
                        }
                        break;
                    }
                }
            }
            // Neither the node itself nor the first matching descendants on any path had a state
            // with ordinal 0, 1 or 2.
            return FocusStateKind.Inactive;
        }
        DebugLog.throwIllegalState("visitChildren called on an unattached node");
        return null;
    }

    /**
     * Asks the GET_TEXT_LAYOUT_RESULT accessibility action to fill a fresh list, and returns the
     * list's first element when the action reports success. A missing action, an action without a
     * lambda, or a false result gives null.
     */
    public static final TextLayoutInfo getFirstHitItem(SemanticsConfig config) {
        ArrayList results = new ArrayList<>();
        SemanticsKey key = SemanticsActions.GET_TEXT_LAYOUT_RESULT;
        Object value = config.props.get(key);
        AccessibilityAction action = (AccessibilityAction) (value == null ? null : value);
        if (action != null) {
            ContentLambda getLayoutResult = (ContentLambda) action.action;
            if (getLayoutResult != null && ((Boolean) getLayoutResult.invoke(results)).booleanValue()) {
                return (TextLayoutInfo) results.get(0);
            }
        }
        return null;
    }

    // Packs zoom, x and y into one long: 6 bits zoom, 29 bits x, 29 bits y
    public static long packTileIndex(int zoom, int x, int y) {
        // Zoom must lie in 0 to 29. The X and Y fields are 29 bits wide, and zoom 29 allows
        // coordinates up to 2^29 - 1, the largest value that fits.
        if (zoom < 0) {
            throwIndexOutOfRange(zoom, zoom, "Zoom");
            // throwIndexOutOfRange always throws, so throw null is never reached; it only marks
            // the branch as ending, for the compiler.
            throw null;
        }

        if (zoom > 29) {
            throwIndexOutOfRange(zoom, zoom, "Zoom");
            throw null;
        }

        // Tiles per axis at this zoom: 1 << zoom, for example 8 at zoom 3. It is computed as an
        // int, and zoom of at most 29 keeps it below 2^31.
        long zoom3 = (1 << zoom);

        // Each coordinate must lie in 0 to 2^zoom - 1. At zoom 3, x = 8 is rejected with "X (8) is
        // too big (zoom=3)".
        if (!(x >= 0 && ((long) x < zoom3))) {
            throwIndexOutOfRange(zoom, x, "X");
            throw null;
        }

        if (!(y >= 0 && ((long) y < zoom3))) {
            throwIndexOutOfRange(zoom, y, "Y");
            throw null;
        }

        // Zoom takes bits 58 and up, x takes bits 29 to 57, and y takes bits 0 to 28. Example:
        // zoom 2, x 3, y 1 gives (2 << 58) + (3 << 29) + 1. The range checks keep the fields from
        // overlapping, so plain addition gives the same bits as OR, and zoom of at most 29 keeps
        // the sign bit clear.
        return ((long) zoom << 58) + ((long) x << 29) + (long) y;
    }

    /**
     * Shifts the x field down and removes the zoom bits with modulo 2^29, giving 3 for the example
     * above. Tiles from packTileIndex are non-negative, so % acts as a mask.
     */
    public static int getTileX(long tile) {
        return (int) ((tile >> 29) % TILE_AXIS_LIMIT);
    }

    /**
     * Keeps the low 29 bits: 1 for the example tile.
     */
    public static int getTileY(long tile) {
        return (int) (tile % TILE_AXIS_LIMIT);
    }

    /**
     * Formats a tile as /zoom/x/y, so the example tile becomes "/2/3/1". Zoom is tile >> 58 with
     * no mask, which is exact because nothing is stored above it.
     */
    public static String formatTileIndex(long tile) {
        return "/" + (int) (tile >> 58) + "/" + getTileX(tile) + "/" + getTileY(tile);
    }

    /**
     * Always throws IllegalArgumentException, with a message that names the field, its value and
     * the zoom.
     */
    public static void throwIndexOutOfRange(int zoom, int index, String prefix) {
        throw new IllegalArgumentException("MapTileIndex: " + prefix + " (" + index + ") is too big (zoom=" + zoom + ")");
    }

    /**
     * 2^29 = 536870912, the modulus for the 29-bit x and y fields. As a compile-time constant it
     * is inlined into getTileX and getTileY, even though it is declared after them.
     */
    public static final int TILE_AXIS_LIMIT = 1 << 29;

    /**
     * Inverts a 3x3 matrix stored column-major (mat[0], mat[3] and mat[6] form the first row): it
     * takes cofactors and divides them by the determinant into a new array of the same length. A
     * singular matrix (determinant 0) gives infinities or NaN from float division, not an
     * exception. Example: diag(2, 4, 5) has determinant 40 and inverts to diag(0.5, 0.25, 0.2).
     */
    public static final float[] invertMatrix3x3(float[] mat) {
        float a = mat[0];
        float d = mat[3];
        float g = mat[6];
        float b = mat[1];
        float e = mat[4];
        float h = mat[7];
        float c = mat[2];
        float f = mat[5];
        float i = mat[8];

        // A, B and C are the cofactors of the first row's entries. They serve both as the first
        // column of the inverse and in the determinant expansion along that row.
        float A = e*i - h*f;
        float B = h*c - b*i;
        float C = b*f - e*c;

        float det = g*C + (d*B + a*A);

        float[] inverse = new float[mat.length];
        inverse[0] = A/det;
        inverse[1] = B/det;
        inverse[2] = C/det;
        inverse[3] = (g*f - d*i)/det;
        inverse[4] = (i*a - g*c)/det;
        inverse[5] = (c*d - f*a)/det;
        inverse[6] = (d*h - g*e)/det;
        inverse[7] = (g*b - h*a)/det;
        inverse[8] = (a*e - d*b)/det;
        return inverse;
    }

    /**
     * Returns m1 x m2 for column-major 3x3 arrays as a new array and leaves both inputs unchanged.
     * Each result column is m1 applied to the matching column of m2, for example result[0] = a1*a2
     * + d1*b2 + g1*c2. Order matters: when the product is applied to a vector, m2 acts first, so
     * multiplyMatrices(inverse, transform) runs transform and then inverse.
     */
    public static final float[] multiplyMatrices(float[] m1, float[] m2) {
        float a1 = m1[0], b1 = m1[1], c1 = m1[2];
        float d1 = m1[3], e1 = m1[4], f1 = m1[5];
        float g1 = m1[6], h1 = m1[7], i1 = m1[8];

        float a2 = m2[0], b2 = m2[1], c2 = m2[2];
        float d2 = m2[3], e2 = m2[4], f2 = m2[5];
        float g2 = m2[6], h2 = m2[7], i2 = m2[8];

        return new float[] {
            g1*c2 + (d1*b2 + a1*a2),  h1*c2 + (e1*b2 + b1*a2),  c2*i1 + (b2*f1 + a2*c1),
            g1*f2 + (d1*e2 + a1*d2),  h1*f2 + (e1*e2 + b1*d2),  f2*i1 + (e2*f1 + d2*c1),
            g1*i2 + (d1*h2 + a1*g2),  h1*i2 + (e1*h2 + b1*g2),  i1*i2 + (f1*h2 + c1*g2)
        };
    }

    /**
     * Multiplies the three-element vector in place by the column-major matrix, giving rgb[0] =
     * m[0]*r + m[3]*g + m[6]*b. The inputs are read into locals first because each output slot
     * overwrites a value the following lines still need.
     */
    public static final void transformPoint3(float[] matrix3x3, float[] rgb) {
        float r = rgb[0];
        float g = rgb[1];
        float b = rgb[2];
        rgb[0] = matrix3x3[6] * b + (matrix3x3[3] * g + matrix3x3[0] * r);
        rgb[1] = matrix3x3[7] * b + (matrix3x3[4] * g + matrix3x3[1] * r);
        rgb[2] = matrix3x3[8] * b + (matrix3x3[5] * g + matrix3x3[2] * r);
    }

    /**
     * Builds a chromatic adaptation matrix that maps colours under white point src to white point
     * dst. Both whites are taken into cam's space, their per-channel ratios form a diagonal D, and
     * the result is inverse(cam) x D x cam. src and dst are overwritten with their transformed
     * values, which is why callers pass Arrays.copyOf(d50Xyz, 3) rather than the static D50 array.
     * When src equals dst, D is the identity and so is the result, up to rounding.
     */
    public static final float[] computeRelativeTransform(float[] cam, float[] src, float[] dst) {
        transformPoint3(cam, src);
        transformPoint3(cam, dst);
        float[] diagonal = new float[] {
            dst[0] / src[0], dst[1] / src[1], dst[2] / src[2]
        };
        float[] invCam = invertMatrix3x3(cam);
        // Scaling each element by diagonal[row] forms D x cam. In column-major storage the row of
        // element k is k % 3, hence the repeating diagonal[0], [1], [2] pattern.
        return multiplyMatrices(invCam, new float[] {
            cam[0] * diagonal[0], cam[1] * diagonal[1], cam[2] * diagonal[2],
            cam[3] * diagonal[0], cam[4] * diagonal[1], cam[5] * diagonal[2],
            diagonal[0] * cam[6], diagonal[1] * cam[7], diagonal[2] * cam[8]
        });
    }

    /**
     * Collects the nearest attached focus targets under focusNode, using the first-match descent
     * described in getFocusStateOf, and tries them best-first. The nearest candidate that can take
     * focus goes to onFound, and onFound's answer is returned. A candidate that cannot take focus
     * is searched recursively through searchFocusFromNode; if that finds nothing, the candidate is
     * removed and the next nearest is tried. The result is false when findNearestFocusable returns
     * null or the list runs out.
     */
    public static final boolean searchFocusableChildren(int direction, FocusSearchScope onFound, FocusTargetNode focusNode, FloatRect focusedRect) {
        NodeList focusableChildren = new NodeList(new FocusTargetNode[16]);
        LayoutNodeBase self = focusNode.node;

        if (self.isAttached) {
            NodeList branches = new NodeList(new LayoutNodeBase[16]);
            LayoutNodeBase firstChild = self.child;
            if (firstChild == null) {
                NodeUtils.collectChildren(branches, self);
            } else {
                branches.add(firstChild);
            }

            while (branches.isNotEmpty()) {
                LayoutNodeBase branch = (LayoutNodeBase) branches.removeAt(branches.size - 1);
                if ((branch.aggregateChildKindSet & 0x400) == 0) {
                    NodeUtils.collectChildren(branches, branch);
                    continue;
                }
                for (; branch != null; branch = branch.child) {
                    if ((branch.kindSet & 0x400) != 0) {
                        NodeList delegates = null;
                        while (branch != null) {
                            if (branch instanceof FocusTargetNode) {
                                LayoutNodeBase target = (FocusTargetNode) branch;
                                // Detached targets are skipped. Unlike collectFocusableNodes, this
                                // keeps targets that cannot focus; they are descended into later.
                                if (target.isAttached) {
                                    focusableChildren.add(target);
                                }
                            } else if ((branch.kindSet & 0x400) != 0 && branch instanceof DelegatingNode) {
                                LayoutNodeBase delegate = ((DelegatingNode) branch).delegate;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x400) != 0) {
                                        if (++count == 1) {
                                            branch = delegate;
                                        } else {
                                            if (delegates == null) {
                                                delegates = new NodeList(new LayoutNodeBase[16]);
                                            }
                                            if (branch != null) {
                                                delegates.add(branch);
                                                branch = null;
                                            }
                                            delegates.add(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            branch = NodeUtils.popLast(delegates);
                        }
                        break;
                    }
                }
            }

            while (focusableChildren.isNotEmpty()) {
                FocusTargetNode nearest = findNearestFocusable(focusableChildren, focusedRect, direction);
                if (nearest == null) {
                    break;
                }
                if (nearest.getFocusProperties().canFocus) {
                    return ((Boolean) onFound.invoke(nearest)).booleanValue();
                }
                if (searchFocusFromNode(direction, onFound, nearest, focusedRect)) {
                    return true;
                }
                // Removing the failed candidate guarantees progress: each pass either returns or
                // shrinks the list by one.
                focusableChildren.remove(nearest);
            }
            return false;
        }
        // Reached only for an unattached focusNode; false is returned if throwIllegalState
        // returns.
        DebugLog.throwIllegalState("visitChildren called on an unattached node");
        return false;
    }

    /**
     * Picks the candidate that best continues a move from focusedRect in the given direction. The
     * starting best rect is focusedRect moved by its own width or height plus 1 to the opposite
     * side, so it never lies in the search direction and the first eligible candidate in that
     * direction replaces it. Example: focused (0, 0, 10, 10) with direction 3 starts best at (11,
     * 0, 21, 10). Returns null when no eligible candidate lies in the direction.
     */
    public static final FocusTargetNode findNearestFocusable(NodeList candidates, FloatRect focusedRect, int direction) {
        FloatRect bestRect;
        FocusTargetNode best = null;
        if (direction == 3) {
            bestRect = focusedRect.translate(focusedRect.getWidth() + 1.0f, 0.0f);
        } else if (direction == 4) {
            bestRect = focusedRect.translate(-(focusedRect.getWidth() + 1.0f), 0.0f);
        } else if (direction == 5) {
            bestRect = focusedRect.translate(0.0f, focusedRect.getHeight() + 1.0f);
        } else if (direction == 6) {
            bestRect = focusedRect.translate(0.0f, -(focusedRect.getHeight() + 1.0f));
        } else {
            DebugLog.throwIllegalState("This function should only be used for 2-D focus search");
            return null;
        }
        int size = candidates.size;
        if (size > 0) {
            Object[] content = candidates.content;
            int index = 0;
            do {
                FocusTargetNode candidate = (FocusTargetNode) content[index];
                if (UiUtils.isEligibleForFocusSearch(candidate)) {
                    FloatRect candidateRect = UiUtils.getFocusRect(candidate);
                    // The candidate must lie in the direction. It then wins at once if the current
                    // best does not, or if it is preferred over the best. Otherwise it wins only
                    // when the best is not preferred over it and its score is strictly lower, so a
                    // tie keeps the earlier candidate.
                    if (isCandidateInDirection(direction, candidateRect, focusedRect) && (!isCandidateInDirection(direction, bestRect, focusedRect)
                            || isPreferredCandidate(focusedRect, candidateRect, bestRect, direction)
                            || (!isPreferredCandidate(focusedRect, bestRect, candidateRect, direction)
                            && getFocusDistanceScore(direction, focusedRect, candidateRect) < getFocusDistanceScore(direction, focusedRect, bestRect)))) {
                        best = candidate;
                        bestRect = candidateRect;
                    }
                }
            } while (++index < size);
        }
        return best;
    }

    /**
     * Decides whether rect1 should beat rect2 as the next focus from source in direction i. rect1
     * can win only when it overlaps source across the direction and rect2 does not. For directions
     * 3 and 4 that alone decides. For 5 and 6, rect1 wins unless rect2 lies entirely beyond
     * source's edge; in that case rect1 wins only when its gap from source is smaller than rect2's
     * far-edge distance. Example for direction 5: source top 100, rect1 bottom 90 (gap 10), rect2
     * top 50 (distance 50), and 10 < 50 gives true.
     */
    public static final boolean isPreferredCandidate(FloatRect source, FloatRect rect1, FloatRect rect2, int i) {
        boolean rect2Overlaps = overlapsInDirection(i, rect2, source);
        float rect2Top = rect2.top;
        float rect2Bottom = rect2.bottom;
        float rect2Left = rect2.left;
        float rect2Right = rect2.right;
        float sourceBottom = source.bottom;
        float sourceTop = source.top;
        float sourceRight = source.right;
        float sourceLeft = source.left;
        if (!rect2Overlaps && overlapsInDirection(i, rect1, source)) {
            if (i == 3) {
                if (!(sourceLeft >= rect2Right)) {
                    return true;
                }
            } else if (i == 4) {
                if (!(sourceRight <= rect2Left)) {
                    return true;
                }
            } else if (i == 5) {
                if (!(sourceTop >= rect2Bottom)) {
                    return true;
                }
            } else {
                if (i != 6) {
                    DebugLog.throwIllegalState("This function should only be used for 2-D focus search");
                    return false;
                }
                if (!(sourceBottom <= rect2Top)) {
                    return true;
                }
            }
            if (i != 3 && i != 4) {
                float f;
                if (i == 3) {
                    f = sourceLeft - rect1.right;
                } else if (i == 4) {
                    f = rect1.left - sourceRight;
                } else if (i == 5) {
                    f = sourceTop - rect1.bottom;
                } else {
                    if (i != 6) {
                        DebugLog.throwIllegalState("This function should only be used for 2-D focus search");
                        return false;
                    }
                    f = rect1.top - sourceBottom;
                }
                // The gap is clamped to at least 0 and the far distance to at least 1, so an
                // adjacent rect1 with gap 0 always beats a rect2 beyond the edge.
                float max = Math.max(0.0f, f);
                float f2;
                if (i == 3) {
                    f2 = sourceLeft - rect2Left;
                } else if (i == 4) {
                    f2 = rect2Right - sourceRight;
                } else if (i == 5) {
                    f2 = sourceTop - rect2Top;
                } else {
                    if (i != 6) {
                        DebugLog.throwIllegalState("This function should only be used for 2-D focus search");
                        return false;
                    }
                    f2 = rect2Bottom - sourceBottom;
                }

                if (!(max < Math.max(1.0f, f2))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Tests whether candidate lies in direction i from focused, with y growing downward: 3 is left,
     * 4 right, 5 above, 6 below. A rect that overlaps focused still qualifies if focused extends
     * past it on the far side.
     */
    public static final boolean isCandidateInDirection(int i, FloatRect candidate, FloatRect focused) {
        if (i == 3) {
            // Example for direction 3: focused (50, 0, 100, 10) accepts (0, 0, 60, 10), since 100
            // > 60 and 50 > 0. It rejects (40, 0, 120, 10), since neither 100 > 120 nor 50 >= 120
            // holds.
            if ((focused.right > candidate.right || focused.left >= candidate.right) && focused.left > candidate.left) {
                return true;
            }
        } else if (i == 4) {
            if ((focused.left < candidate.left || focused.right <= candidate.left) && focused.right < candidate.right) {
                return true;
            }
        } else if (i == 5) {
            if ((focused.bottom > candidate.bottom || focused.top >= candidate.bottom) && focused.top > candidate.top) {
                return true;
            }
        } else if (i == 6) {
            if ((focused.top < candidate.top || focused.bottom <= candidate.top) && focused.bottom < candidate.bottom) {
                return true;
            }
        } else {
            DebugLog.throwIllegalState("This function should only be used for 2-D focus search");
            return false;
        }
        return false;
    }

    /**
     * Score from focused to candidate in direction i. It is 13 times the squared gap along
     * the direction plus the squared offset between centres across it. A gap of 10 with offset 20
     * scores 13*100 + 400 = 1700, while a gap of 20 with offset 0 scores 5200, so closeness along
     * the direction dominates.
     */
    public static final long getFocusDistanceScore(int i, FloatRect focused, FloatRect candidate) {
        float fMax;
        float f;
        if (i == 3) {
            fMax = focused.left - candidate.right;
        } else if (i == 4) {
            fMax = candidate.left - focused.right;
        } else if (i == 5) {
            fMax = focused.top - candidate.bottom;
        } else if (i == 6) {
            fMax = candidate.top - focused.bottom;
        } else {
            DebugLog.throwIllegalState("This function should only be used for 2-D focus search");
            return 0L;
        }
        // The gap is clamped to 0, so overlapping rects do not score negative, and truncated to a
        // long before squaring.
        long jAbs = (long) Math.abs(Math.max(0.0f, fMax));
        if (i != 3 && i != 4) {
            if (i == 5 || i == 6) {
                // For vertical moves (5 and 6) the cross offset compares horizontal centres; for 3
                // and 4 it compares vertical centres.
                f = (focused.left + (focused.getWidth() / 2.0f)) - (candidate.left + (candidate.getWidth() / 2.0f));
            } else {
                DebugLog.throwIllegalState("This function should only be used for 2-D focus search");
                return 0L;
            }
        } else {
            f = (focused.top + (focused.getHeight() / 2.0f)) - (candidate.top + (candidate.getHeight() / 2.0f));
        }
        long jAbs2 = (long) Math.abs(f);
        return (jAbs2 * jAbs2) + (13L * jAbs * jAbs);
    }

    /**
     * Tests overlap on the axis across the move: vertical spans for 3 and 4, horizontal spans for
     * 5 and 6. Edges that only touch do not count, so rect bottom 10 against source top 10 gives
     * false.
     */
    public static final boolean overlapsInDirection(int i, FloatRect rect, FloatRect source) {
        if (i != 3 && i != 4) {
            if (i == 5 || i == 6) {
                return rect.right > source.left && rect.left < source.right;
            }
            DebugLog.throwIllegalState("This function should only be used for 2-D focus search");
            return false;
        }
        return rect.bottom > source.top && rect.top < source.bottom;
    }

    /**
     * Returns true when the node merges its descendants' semantics, or when at least one of its
     * semantics keys is marked important for accessibility; a config with no keys gives false.
     * collectHitRegions uses a true result to remove the node's rectangle from the unclaimed area.
     */
    public static final boolean hasNoPointerInputListeners(HitTestNode node) {
        if (!node.config.isMergingSemanticsOfDescendants) {
            Iterable iterable = (Iterable) node.config.props.keySet();
            // An empty key collection returns false before an iterator is created; the loop below
            // would give the same answer.
            if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
                return false;
            } else {
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    if (((SemanticsKey) it.next()).isImportantForAccessibility) {
                        return true;
                    }
                }
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Climbs node's parent chain recursively and returns true on reaching ancestor, false at the
     * top. Only parents are compared, so a node does not count as its own ancestor in an acyclic
     * tree. The recursion depth equals the node's depth in the tree.
     */
    public static final boolean isAncestorOf(LayoutNode ancestor, LayoutNode node) {
        LayoutNode parent = node.getParent();
        if (parent == null) {
            return false;
        }
        return parent == ancestor || isAncestorOf(ancestor, parent);
    }

    /**
     * True when every corner radius is circular and all four corners match: the top-left x is
     * compared with the top-left y and with both components of the other three corners. Radii are
     * packed longs, read through CornerRadiusUtils.getX and getY. Example: all corners (8, 8)
     * gives true; a top-right corner of (8, 6) gives false.
     */
    public static final boolean isUniformCorners(RoundedRect rect) {
        long j = rect.topLeftRadius;
        long j2 = rect.bottomLeftRadius;
        long j3 = rect.bottomRightRadius;
        long j4 = rect.topRightRadius;
        return CornerRadiusUtils.getX(j) == CornerRadiusUtils.getY(rect.topLeftRadius) &&
            CornerRadiusUtils.getX(rect.topLeftRadius) == CornerRadiusUtils.getX(j4) &&
            CornerRadiusUtils.getX(rect.topLeftRadius) == CornerRadiusUtils.getY(j4) &&
            CornerRadiusUtils.getX(rect.topLeftRadius) == CornerRadiusUtils.getX(j3) &&
            CornerRadiusUtils.getX(rect.topLeftRadius) == CornerRadiusUtils.getY(j3) &&
            CornerRadiusUtils.getX(rect.topLeftRadius) == CornerRadiusUtils.getX(j2) &&
            CornerRadiusUtils.getX(rect.topLeftRadius) == CornerRadiusUtils.getY(j2);
    }

    /**
     * Masks the packed value and compares it with a fixed sentinel; only a value equal to the
     * sentinel after masking counts as unspecified.
     */
    public static final boolean isSpecified(long packed) {
        return (packed & 9223372034707292159L) != 9205357640488583168L;
    }

    /**
     * Interpolates two packed float pairs component by component; the high 32 bits hold the first
     * float and the low 32 bits the second. With f = 0.5, (0, 10) and (10, 20) give (5, 15), which
     * packFloats then repacks.
     */
    public static final long lerpPacked(long j, long j2, float f) {
        float fH = CommonUtils.lerp(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j2 >> 32)), f);
        float fH2 = CommonUtils.lerp(Float.intBitsToFloat((int) (j & 0xffffffffL)), Float.intBitsToFloat((int) (j2 & 0xffffffffL)), f);
        return packFloats(fH, fH2);
    }

    /**
     * Stores first's raw bits in the high word and second's in the low word. The & 0xffffffffL
     * stops a negative int (every negative float sets the sign bit) from sign-extending over the
     * high word. Example: (1f, 2f) gives 0x3F800000_40000000.
     */
    public static final long packFloats(float first, float second) {
        long high = Float.floatToRawIntBits(first);
        return Float.floatToRawIntBits(second) & 0xffffffffL | high << 32;
    }

    /**
     * Multiplies the alpha of packed colour j by f when f is below 1; f of 1 or more, or NaN,
     * returns j unchanged, so the method only ever fades a colour. Example: alpha 0.8 with f = 0.5
     * becomes 0.4.
     */
    public static final long scaleBy(long j, float f) {
        if (!Float.isNaN(f) && !(f >= 1.0f)) {
            return ColorUtils.copyWithAlpha(j, ColorUtils.getAlpha(j) * f);
        }
        return j;
    }

    /**
     * Builds a connector that converts colours from source to destination. The same instance on
     * both sides gives an identity connector. When both spaces carry the model value that marks
     * RGB, the connector gets one combined matrix, with Bradford adaptation through D50 when their
     * white points differ. Any other pair gets a generic ColorConnector.
     */
    public static final ColorConnector createColorTransform(ColorSpaceBase source, ColorSpaceBase destination) {
        if (source == destination) {
            return new IdentityConnector(source, source, 1);
        }
        if (ColorModels.modelEquals(source.model, 12884901888L) && ColorModels.modelEquals(destination.model, 12884901888L)) {
            RgbColorSpace sourceRgb = (RgbColorSpace) source;
            RgbColorSpace destinationRgb = (RgbColorSpace) destination;
            RgbConnector connector = new RgbConnector(destinationRgb, sourceRgb, destinationRgb, null);
            connector.source = sourceRgb;
            connector.destination = destinationRgb;
            float[] d50Xyz = Illuminants.D50_XYZ;
            float[] bradford = (float[]) ValueHolder.BRADFORD.values;
            ChromaticPoint sourceWhite = sourceRgb.whitePoint;
            float[] sourceTransform = sourceRgb.transform;
            ChromaticPoint destinationWhite = destinationRgb.whitePoint;
            float[] destinationInverse = destinationRgb.inverseTransform;
            float[] transform;
            // Whites within 0.001 need no adaptation: the combined matrix maps source RGB to XYZ
            // and then XYZ to destination RGB.
            if (isNearlyEqual(sourceWhite, destinationWhite)) {
                transform = multiplyMatrices(destinationInverse, sourceTransform);
            } else {
                float[] sourceXyz = sourceWhite.toXyz();
                float[] destinationXyz = destinationWhite.toXyz();
                ChromaticPoint d50 = Illuminants.D50;
                // A source already at D50 keeps its transform; otherwise adaptation from its white
                // to D50 is applied after its RGB-to-XYZ transform.
                float[] adaptedSource = !isNearlyEqual(sourceWhite, d50)
                        ? multiplyMatrices(computeRelativeTransform(bradford, sourceXyz, Arrays.copyOf(d50Xyz, 3)), sourceTransform)
                        : sourceTransform;
                // The destination is handled the same way, except that its adapted matrix goes
                // from destination RGB to D50 XYZ, so it is inverted to get back to RGB.
                transform = multiplyMatrices(!isNearlyEqual(destinationWhite, d50)
                        ? invertMatrix3x3(multiplyMatrices(computeRelativeTransform(bradford, destinationXyz, Arrays.copyOf(d50Xyz, 3)), destinationRgb.transform))
                        : destinationInverse, adaptedSource);
            }
            connector.transform = transform;
            return connector;
        }
        return new ColorConnector(source, destination, 0);
    }

    /**
     * True for the same instance, or when the x and y chromaticities each differ by less than
     * 0.001. Example: (0.3127, 0.3290) against (0.3130, 0.3291) gives true.
     */
    public static final boolean isNearlyEqual(ChromaticPoint first, ChromaticPoint second) {
        if (first == second) {
            return true;
        }
        return Math.abs(first.x - second.x) < 0.001F && Math.abs(first.y - second.y) < 0.001F;
    }

    /**
     * Loads a 16-element column-major 4x4 array into an android.graphics.Matrix, which takes nine
     * values in row-major order. Rows 0, 1 and 3 of the 4x4, restricted to columns 0, 1 and 3, are
     * written into the first nine slots; row 0, for example, becomes fArr[0], fArr[4], fArr[12].
     * After setValues the first nine entries are restored, so fArr is unchanged on return. fArr
     * must have at least 16 entries.
     */
    public static final void applyTransposedMatrix(Matrix matrix, float[] fArr) {
        float f = fArr[0];
        float f2 = fArr[1];
        float f3 = fArr[2];
        float f4 = fArr[3];
        float f5 = fArr[4];
        float f6 = fArr[5];
        float f7 = fArr[6];
        float f8 = fArr[7];
        float f9 = fArr[8];
        // Entries 9, 10, 11 and 14 belong to the z row and column, which have no place in a 3x3,
        // so they are not read.
        float f10 = fArr[12];
        float f11 = fArr[13];
        float f12 = fArr[15];
        fArr[0] = f;
        fArr[1] = f5;
        fArr[2] = f10;
        fArr[3] = f2;
        fArr[4] = f6;
        fArr[5] = f11;
        fArr[6] = f4;
        fArr[7] = f8;
        fArr[8] = f12;
        matrix.setValues(fArr);
        fArr[0] = f;
        fArr[1] = f2;
        fArr[2] = f3;
        fArr[3] = f4;
        fArr[4] = f5;
        fArr[5] = f6;
        fArr[6] = f7;
        fArr[7] = f8;
        fArr[8] = f9;
    }

    /**
     * The reverse of applyTransposedMatrix: reads the Matrix's nine row-major values into fArr,
     * then expands them in place into a 16-element column-major 4x4 with an identity z row and
     * column. Example: a pure translation (tx, ty) ends with fArr[12] = tx, fArr[13] = ty and ones
     * on the diagonal.
     */
    public static final void toColumnMajor4x4(Matrix matrix, float[] fArr) {
        // getValues fills only the first nine slots; they are copied to locals before the layout
        // below overwrites them.
        matrix.getValues(fArr);
        float f = fArr[0];
        float f2 = fArr[1];
        float f3 = fArr[2];
        float f4 = fArr[3];
        float f5 = fArr[4];
        float f6 = fArr[5];
        float f7 = fArr[6];
        float f8 = fArr[7];
        float f9 = fArr[8];
        fArr[0] = f;
        fArr[1] = f4;
        fArr[2] = 0.0f;
        fArr[3] = f7;

        fArr[4] = f2;
        fArr[5] = f5;
        fArr[6] = 0.0f;
        fArr[7] = f8;

        fArr[8] = 0.0f;
        fArr[9] = 0.0f;
        fArr[10] = 1.0f;
        fArr[11] = 0.0f;

        fArr[12] = f3;
        fArr[13] = f6;
        fArr[14] = 0.0f;
        fArr[15] = f9;
    }

    /**
     * Builds a selection from the snapshot's info, with each end snapped by getAnchor to a word or
     * paragraph boundary. A cross status of 1 marks the handles as crossed and any other value
     * means not crossed; the same flag is stored in the result.
     */
    public static final TextSelection createSelection(SelectionSnapshot layout, LayoutConstants adjustment) {
        int crossStatus = layout.getCrossStatus();
        SelectionInfo info = (SelectionInfo) layout.info;
        boolean crossed;
        if (crossStatus == 1) {
            crossed = true;
        } else {
            crossed = false;
        }
        return new TextSelection(getAnchor(info, crossed, true, adjustment), getAnchor(info, crossed, false, adjustment), crossed);
    }

    /**
     * Computes the new anchor for the handle being dragged. currentOffset is that handle's raw
     * offset (selectionStart for the start handle, start otherwise), and previousOffset is
     * info.end. The line lookup and the word-snapped anchor are lazy, so getLineForOffset and the
     * word search run only on paths that need them. A previous anchor from another selectable (id
     * not 1) snaps by word, an unchanged offset keeps previous, and a move to another line snaps
     * by word.
     */
    public static final SelectionAnchor updateCursorPosition(SelectionSnapshot layout, SelectionInfo info, SelectionAnchor previous) {
        int rawEnd = info.start;
        int rawStart = info.selectionStart;
        boolean isStartHandle = layout.isStartHandle;
        int currentOffset;
        if (isStartHandle) {
            currentOffset = rawStart;
        } else {
            currentOffset = rawEnd;
        }
        TextLayoutInfo textLayout = (TextLayoutInfo) info.text;
        int previousOffset = info.end;
        LazyValue currentLine = CoreUtils.lazyOf(new LineOfOffsetLambda(info, currentOffset));
        int otherOffset = isStartHandle ? rawEnd : rawStart;
        LazyValue anchorByWord = CoreUtils.lazyOf(new AnchorLambda(info, currentOffset, otherOffset, layout, currentLine));
        if (1L != previous.selectableId) {
            return (SelectionAnchor) ((LazyImpl) anchorByWord).getValue();
        }
        if (currentOffset == previousOffset) {
            return previous;
        }
        int previousLine = textLayout.getLineForOffset(previousOffset);
        if (((Number) ((LazyImpl) currentLine).getValue()).intValue() != previousLine) {
            return (SelectionAnchor) ((LazyImpl) anchorByWord).getValue();
        }
        int anchorOffset = previous.offset;
        long wordBoundary = textLayout.getWordBoundary(anchorOffset);
        // Growth test: rawStart > rawEnd XOR isStartHandle decides whether growing means a smaller
        // or a larger offset, and previousOffset -1 counts as growth. Example: an end handle with
        // rawStart <= rawEnd moving from 10 to 12 is growing. When growing, the anchor moves by
        // character unless the previous anchor sat exactly on an edge of its word, in which case
        // it snaps by word. When shrinking, it moves by character.
        if (previousOffset == -1 || currentOffset != previousOffset
                && ((rawStart >= rawEnd && rawStart > rawEnd) ^ isStartHandle ? currentOffset < previousOffset : currentOffset > previousOffset)) {
            int defaultRange = TextRangeUtils.DEFAULT;
            // wordBoundary packs the word's start in the high 32 bits and its end in the low 32
            // bits.
            if (anchorOffset != (int) (wordBoundary >> 32) && anchorOffset != (int) (0xffffffffL & wordBoundary)) {
                return info.createRange(currentOffset);
            }
            return (SelectionAnchor) ((LazyImpl) anchorByWord).getValue();
        }
        return info.createRange(currentOffset);
    }

    /**
     * Puts i in the upper 32 bits and leaves the low word 0: 3 becomes 0x0000000300000000. A
     * negative i fills the top bits through the shift, so -1 gives 0xFFFFFFFF00000000.
     */
    public static final long packHighBits(int i) {
        int i2 = PackedIntDefaults.DEFAULT;
        return (long) i << 32;
    }

    /**
     * Composable that emits an empty layout whose modifier draws onDraw behind it. modifier adds 4
     * if changed or 2 if not, checked only when the caller left bits 0x6 clear; onDraw adds 32 or
     * 16. Masking with 0x13 and comparing with 18 is true only when both report unchanged and bit
     * 0x1 is clear. The restart scope stores a CanvasRestarter so recomposition can rerun the
     * function with the same arguments.
     */
    public static final void DrawCanvas(int changed, Composer composer, ContentLambda onDraw, UiModifier modifier) {
        composer.startRestartGroup(-932836462);
        if (((((changed & 6) == 0 ? (composer.changed(modifier) ? 4 : 2) | changed : changed)
                | (composer.changedInstance(onDraw) ? 32 : 16)) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            EmptyLayout(composer, DrawModifiers.drawBehind(modifier, onDraw));
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new CanvasRestarter(modifier, onDraw, changed);
        }
    }

    /**
     * Emits one childless layout node with the fixed EMPTY measure policy. When inserting, a new
     * node is created from CONSTRUCTOR; otherwise the node already at this slot is reused. Then
     * the measure policy, composition locals and materialized modifier are set. The compound key
     * hash is written only when inserting or when it differs from the remembered value. end(true)
     * closes the node that startReusableNode opened, so the two calls must stay paired.
     */
    public static final void EmptyLayout(Composer composer, UiModifier modifier) {
        FixedPolicy policy = FixedPolicy.EMPTY;
        int keyHash = composer.compoundKeyHash;
        UiModifier materialized = NodeHelpers.materializeModifier(composer, modifier);
        LocalMap locals = composer.currentCompositionLocalMap();
        NodeFactory factory = UiNodeSetters.CONSTRUCTOR;
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        LayoutHelpers.setNodeProperty(composer, UiNodeSetters.SET_MEASURE_POLICY, policy);
        LayoutHelpers.setNodeProperty(composer, UiNodeSetters.SET_LOCAL_MAP, locals);
        LayoutHelpers.setNodeProperty(composer, UiNodeSetters.SET_MODIFIER, materialized);
        NodeSetter setKeyHash = UiNodeSetters.SET_COMPOSITE_KEY_HASH;
        if (composer.inserting || !CommonUtils.areEqual(composer.rememberedValue(), keyHash)) {
            ComposeSupport.applyCompoundKeyHash(keyHash, composer, keyHash, setKeyHash);
        }
        composer.end(true);
    }

    /**
     * Like EmptyLayout, but with the CONTENT policy and a composable lambda invoked after the
     * node's properties are set and before the node is closed, so whatever the lambda emits
     * becomes this node's children. It skips when modifier reports unchanged (flag 2) and the
     * composer allows skipping, and it registers a LayoutRestarter otherwise.
     */
    public static final void LayoutWithContent(UiModifier modifier, ComposableLambda content, Composer composer, int changed) {
        composer.startRestartGroup(-2105228848);
        if ((((composer.changed(modifier) ? 4 : 2) | changed) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            FixedPolicy policy = FixedPolicy.CONTENT;
            int keyHash = composer.compoundKeyHash;
            LocalMap locals = composer.currentCompositionLocalMap();
            UiModifier materialized = NodeHelpers.materializeModifier(composer, modifier);
            NodeFactory factory = UiNodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            LayoutHelpers.setNodeProperty(composer, UiNodeSetters.SET_MEASURE_POLICY, policy);
            LayoutHelpers.setNodeProperty(composer, UiNodeSetters.SET_LOCAL_MAP, locals);
            NodeSetter setKeyHash = UiNodeSetters.SET_COMPOSITE_KEY_HASH;
            if (composer.inserting || !CommonUtils.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeSupport.applyCompoundKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            LayoutHelpers.setNodeProperty(composer, UiNodeSetters.SET_MODIFIER, materialized);
            content.invoke(composer, 6);
            composer.end(true);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LayoutRestarter(modifier, content, changed);
        }
    }

    /**
     * Composable entry point for a lazy layout. Each of the four parameters adds a changed or
     * unchanged bit (4/2, 32/16, 256/128, 2048/1024), and masking with 0x493 and comparing with
     * 1170 = 2 + 16 + 128 + 1024 skips only when all four are unchanged. Otherwise itemProvider is
     * wrapped with rememberUpdatedState, so the content lambda reads the latest provider through
     * that state, and the content runs inside a SaveableStateProvider.
     */
    public static final void LazyLayoutContent(ActionLambda itemProvider, UiModifier modifier, PrefetchState prefetchState, MeasureLambda measurePolicy, Composer composer, int changed) {
        composer.startRestartGroup(2002163445);

        if ((((composer.changedInstance(itemProvider) ? 4 : 2) | changed | (composer.changed(modifier) ? 32 : 16)
                | (composer.changed(prefetchState) ? 256 : 128) | (composer.changedInstance(measurePolicy) ? 2048 : 1024))
                & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            StateValue itemProviderState = CoreUtils.rememberUpdatedState(itemProvider, composer);

            ComposableLambda content = ComposeFunctions.composableLambda(
                -1488997347,
                new LazyLayoutContent(prefetchState, modifier, measurePolicy, itemProviderState),
                composer
            );

            ComposeFunctions.SaveableStateProvider(content, composer, 6);
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LazyLayoutRestarter(itemProvider, modifier, prefetchState, measurePolicy, changed);
        }
    }

    /**
     * Copies the editor state into an Android ExtractedText for the input method. startOffset 0
     * and partialStartOffset -1 report the whole text rather than a changed slice, and
     * partialEndOffset is set to the full length. The selection bounds are unpacked from the
     * packed selection range.
     */
    public static final ExtractedText toExtractedText(EditorState state) {
        ExtractedText text = new ExtractedText();
        String content = state.annotatedText.text;
        text.text = content;
        text.startOffset = 0;
        text.partialEndOffset = content.length();
        text.partialStartOffset = -1;
        long selection = state.selection;
        text.selectionStart = TextRangeUtils.getStart(selection);
        text.selectionEnd = TextRangeUtils.getEnd(selection);
        String currentText = state.annotatedText.text;
        // Single line unless the text contains a line break
        text.flags = (StringUtils.indexOf(currentText, '\n', 0, 2) >= 0 ? 1 : 0) ^ 1;
        return text;
    }

    /**
     * Circular 40-unit map button: the modifier clips to a circle and paints the scheme's surface
     * colour at 85% alpha, and IconButton hosts content inside a composable lambda. Each parameter
     * is compared only when the caller left its bits clear (0x6, 0x30, 0x180), so a caller that
     * already knows a parameter's state can skip the comparison. The button skips when all three
     * are unchanged (mask 0x93 equals 146 = 2 + 16 + 128). Only onClick's bits (dirty & 0xe) are
     * passed on to IconButton, together with 0x30000.
     */
    public static final void MapControlButton(ActionLambda onClick, MapColors colors, ComposableLambda content, Composer composer, int changed) {
        composer.startRestartGroup(-562699124);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(colors) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(content) ? 256 : 128;
        }
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            UiModifier modifier = FoundationModifiers.background(
                    ShapeUtils.clip(SizeModifiers.size(UiModifierCompanion.INSTANCE, 40.0F), Shapes.CIRCLE),
                    ColorUtils.copyWithAlpha(colors.surface, 0.85F), CoreUtils.RECTANGLE_SHAPE);
            IconContentLambda iconContent = new IconContentLambda(1);
            iconContent.content = content;
            UiUtils.IconButton(onClick, modifier, false, null, ComposeFunctions.composableLambda(-1702207281, iconContent, composer),
                    composer, dirty & 0xe | 0x30000, 28);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            MapButtonRestarter restarter = new MapButtonRestarter();
            restarter.onClick = onClick;
            restarter.colors = colors;
            restarter.content = content;
            restarter.changed = changed;
            scope.block = restarter;
        }
    }

    /**
     * Maps a role integer to the Android widget class name reported for it: 0 to Button, 1 to
     * CheckBox, 3 to RadioButton, 5 to ImageView and 6 to Spinner. Roles 2 and 4, and any other
     * value, give null.
     */
    public static final String roleToClassName(int role) {
        if (role == 0) {
            return "android.widget.Button";
        }
        if (role == 1) {
            return "android.widget.CheckBox";
        }
        if (role == 3) {
            return "android.widget.RadioButton";
        }
        if (role == 5) {
            return "android.widget.ImageView";
        }
        if (role == 6) {
            return "android.widget.Spinner";
        }
        return null;
    }

    /**
     * Map screen composable. On first composition it builds the map configuration from the
     * preference file and creates a TileMapView, keeping both in remembered slots. Every
     * composition then replaces the overlays with one marker per place plus one for the user, and
     * lays out a full-size box holding the map view and a top-end column of zoom-in, zoom-out and
     * back buttons. onBack is registered with BackHandler and drives the back button.
     */
    public static final void MapScreen(UserLocation location, List places, UnitSystem unitSystem, MapColors colors, ActionLambda onBack, Composer composer, int changed) {
        composer.startRestartGroup(1076733618);
        // places is compared by instance, so a new list with equal contents still counts as
        // changed; unitSystem is compared by its ordinal. onBack has no dirty bits of its own.
        int dirty = changed | (composer.changed(location) ? 4 : 2) | (composer.changedInstance(places) ? 32 : 16)
                | (composer.changed(unitSystem.ordinal()) ? 256 : 128) | (composer.changed(colors) ? 2048 : 1024);
        if ((dirty & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            BackHandlers.BackHandler(false, onBack, composer, 48);
            // LocalContext supplies the Android context used for preferences, package info and the
            // map view.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
            Object rememberedConfig = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            // The remembered slot holds the EMPTY marker only on the first composition at this
            // position, so the configuration work below runs once.
            if (rememberedConfig == empty) {
                MapConfiguration config = CoreUtils.getConfiguration();
                rememberedConfig = config;
                // Mode 0 is Context.MODE_PRIVATE; every setting below is read from or written to
                // this one preference file.
                SharedPreferences prefs = context.getSharedPreferences("osmdroid", 0);
                HashMap requestProperties = config.additionalHttpRequestProperties;
                String packageName = context.getPackageName();
                try {
                    // Flag 128 is GET_META_DATA. The user agent becomes "<package>/<versionCode>",
                    // for example "<package>/12"; if the package is not found, the bare package
                    // name is kept.
                    int versionCode = context.getPackageManager().getPackageInfo(packageName, 128).versionCode;
                    packageName = new StringBuilder().append(packageName).append("/").append(versionCode).toString();
                } catch (PackageManager.NameNotFoundException ignored) {}
                config.userAgentWithVersion = packageName;
                String savedBase = prefs.getString("osmdroid.basePath", null);
                // A saved base path that still exists means settings were stored before, so they
                // are loaded; otherwise defaults are chosen and written back.
                if (savedBase != null && new File(savedBase).exists()) {
                    String basePath = prefs.getString("osmdroid.basePath", config.getBasePath(context).getAbsolutePath());
                    config.basePath = new File(basePath);
                    String cachePath = prefs.getString("osmdroid.cachePath", config.getTileCachePath(context).getAbsolutePath());
                    config.tileCachePath = new File(cachePath);
                    config.debugMode = prefs.getBoolean("osmdroid.DebugMode", config.debugMode);
                    config.debugDownloading = prefs.getBoolean("osmdroid.DebugDownloading", config.debugDownloading);
                    config.debugMapView = prefs.getBoolean("osmdroid.DebugMapView", config.debugMapView);
                    config.debugTileProviders = prefs.getBoolean("osmdroid.DebugTileProvider", config.debugTileProviders);
                    config.hardwareAcceleration = prefs.getBoolean("osmdroid.HardwareAcceleration", config.hardwareAcceleration);
                    config.userAgentValue = prefs.getString("osmdroid.userAgentValue", context.getPackageName());
                    if (requestProperties != null) {
                        requestProperties.clear();
                        for (String key : prefs.getAll().keySet()) {
                            if (key != null && key.startsWith("osmdroid.additionalHttpRequestProperty.")) {
                                // substring(39) removes the 39-character prefix
                                // "osmdroid.additionalHttpRequestProperty.", so a key ending in
                                // ".Referer" becomes header name "Referer". The map is cleared
                                // first so that properties no longer in the preferences are
                                // dropped.
                                requestProperties.put(key.substring(39), prefs.getString(key, null));
                            }
                        }
                    }
                    config.gpsWaitTime = prefs.getLong("osmdroid.gpsWaitTime", config.gpsWaitTime);
                    // Thread and queue settings are stored as ints but held as shorts; the cast
                    // keeps only the low 16 bits.
                    config.tileDownloadThreads = (short) prefs.getInt("osmdroid.tileDownloadThreads", config.tileDownloadThreads);
                    config.tileFileSystemThreads = (short) prefs.getInt("osmdroid.tileFileSystemThreads", config.tileFileSystemThreads);
                    config.tileDownloadMaxQueueSize = (short) prefs.getInt("osmdroid.tileDownloadMaxQueueSize", config.tileDownloadMaxQueueSize);
                    config.tileFileSystemMaxQueueSize = (short) prefs.getInt("osmdroid.tileFileSystemMaxQueueSize", config.tileFileSystemMaxQueueSize);
                    long extendedDuration = prefs.getLong("osmdroid.ExpirationExtendedDuration", config.expirationExtendedDuration);
                    // A negative stored duration is clamped to 0.
                    if (extendedDuration < 0L) {
                        config.expirationExtendedDuration = 0L;
                    } else {
                        config.expirationExtendedDuration = extendedDuration;
                    }
                    config.mapViewRecycler = prefs.getBoolean("osmdroid.mapViewRecycler", config.mapViewRecycler);
                    config.zoomSpeedDefault = prefs.getInt("osmdroid.ZoomSpeedDefault", config.zoomSpeedDefault);
                    config.animationSpeedShort = prefs.getInt("osmdroid.animationSpeedShort", config.animationSpeedShort);
                    config.cacheTileOvershoot = (short) prefs.getInt("osmdroid.cacheTileOvershoot", config.cacheTileOvershoot);
                    config.followRedirects = prefs.getBoolean("osmdroid.TileDownloaderFollowRedirects", config.followRedirects);
                    config.enforceTileSystemBounds = prefs.getBoolean("osmdroid.enforceTileSystemBounds", false);
                    // ExpirationOverride is read only when the key exists; a stored -1 becomes
                    // null, meaning no override.
                    if (prefs.contains("osmdroid.ExpirationOverride")) {
                        long expirationOverride = prefs.getLong("osmdroid.ExpirationOverride", -1L);
                        config.expirationOverride = expirationOverride;
                        if (expirationOverride == -1L) {
                            config.expirationOverride = null;
                        }
                    }
                } else {
                    File baseDir = config.getBasePath(context);
                    File cacheDir = config.getTileCachePath(context);
                    // If the default base directory is missing or not writable, the app's private
                    // files directory is used instead: <filesDir>/osmdroid, with tiles/ beneath it
                    // created by mkdirs.
                    if (!baseDir.exists() || !CommonUtils.isWritable(baseDir)) {
                        File filesDir = context.getFilesDir();
                        baseDir = new File(filesDir, "osmdroid");
                        cacheDir = new File(baseDir, "tiles");
                        cacheDir.mkdirs();
                    }
                    // The chosen paths are saved first, then a second editor writes the full set
                    // of settings.
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("osmdroid.basePath", baseDir.getAbsolutePath());
                    editor.putString("osmdroid.cachePath", cacheDir.getAbsolutePath());
                    editor.apply();
                    config.basePath = baseDir;
                    config.tileCachePath = cacheDir;
                    config.userAgentValue = context.getPackageName();
                    SharedPreferences.Editor settingsEditor = prefs.edit();
                    settingsEditor.putString("osmdroid.basePath", config.getBasePath(null).getAbsolutePath());
                    settingsEditor.putString("osmdroid.cachePath", config.getTileCachePath(null).getAbsolutePath());
                    settingsEditor.putBoolean("osmdroid.DebugMode", config.debugMode);
                    settingsEditor.putBoolean("osmdroid.DebugDownloading", config.debugDownloading);
                    settingsEditor.putBoolean("osmdroid.DebugMapView", config.debugMapView);
                    settingsEditor.putBoolean("osmdroid.DebugTileProvider", config.debugTileProviders);
                    settingsEditor.putBoolean("osmdroid.HardwareAcceleration", config.hardwareAcceleration);
                    settingsEditor.putBoolean("osmdroid.TileDownloaderFollowRedirects", config.followRedirects);
                    settingsEditor.putString("osmdroid.userAgentValue", config.userAgentValue);
                    // Old header keys are removed before the current ones are written, so the
                    // stored set matches requestProperties exactly.
                    for (String key : prefs.getAll().keySet()) {
                        if (key.startsWith("osmdroid.additionalHttpRequestProperty.")) {
                            settingsEditor.remove(key);
                        }
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) requestProperties.entrySet()) {
                        settingsEditor.putString("osmdroid.additionalHttpRequestProperty." + (String) entry.getKey(),
                                (String) entry.getValue());
                    }
                    settingsEditor.putLong("osmdroid.gpsWaitTime", config.gpsWaitTime);
                    settingsEditor.putInt("osmdroid.cacheMapTileCount", config.cacheMapTileCount);
                    settingsEditor.putInt("osmdroid.tileDownloadThreads", config.tileDownloadThreads);
                    settingsEditor.putInt("osmdroid.tileFileSystemThreads", config.tileFileSystemThreads);
                    settingsEditor.putInt("osmdroid.tileDownloadMaxQueueSize", config.tileDownloadMaxQueueSize);
                    settingsEditor.putInt("osmdroid.tileFileSystemMaxQueueSize", config.tileFileSystemMaxQueueSize);
                    settingsEditor.putLong("osmdroid.ExpirationExtendedDuration", config.expirationExtendedDuration);
                    Long expirationOverride = config.expirationOverride;
                    // A null override is saved as an absent key, which matches the contains check
                    // on the load path.
                    if (expirationOverride != null) {
                        settingsEditor.putLong("osmdroid.ExpirationOverride", expirationOverride);
                    }
                    settingsEditor.putInt("osmdroid.ZoomSpeedDefault", config.zoomSpeedDefault);
                    settingsEditor.putInt("osmdroid.animationSpeedShort", config.animationSpeedShort);
                    settingsEditor.putBoolean("osmdroid.mapViewRecycler", config.mapViewRecycler);
                    settingsEditor.putInt("osmdroid.cacheTileOvershoot", config.cacheTileOvershoot);
                    settingsEditor.putBoolean("osmdroid.enforceTileSystemBounds", config.enforceTileSystemBounds);
                    settingsEditor.apply();
                }
                // Shrink the tile cache limits if the disk cannot hold them
                String cacheDbPath = config.getTileCachePath(null).getAbsolutePath() + File.separator + "cache.db";
                File cacheDb = new File(cacheDbPath);
                // The space the cache may use counts the existing cache.db as reusable. Example:
                // 900 MB free plus a 100 MB cache.db gives 1000 MB, so a 1200 MB limit becomes 950
                // MB maximum and 900 MB trim.
                long cacheSize = cacheDb.exists() ? cacheDb.length() : 0L;
                long freeSpace = config.getTileCachePath(null).getFreeSpace();
                long maxBytes = config.tileFileSystemCacheMaxBytes;
                long available = freeSpace + cacheSize;
                if (maxBytes > available) {
                    double availableBytes = available;
                    config.tileFileSystemCacheMaxBytes = (long) (0.95 * availableBytes);
                    config.tileFileSystemCacheTrimBytes = (long) (availableBytes * 0.9);
                }
                // Whatever was loaded or saved, userAgentValue ends up as the package name in the
                // remembered configuration.
                config.userAgentValue = context.getPackageName();
                composer.updateRememberedValue(rememberedConfig);
            }
            MapConfiguration mapConfig = (MapConfiguration) rememberedConfig;
            Object rememberedMap = composer.rememberedValue();
            // The map view is built only on the first composition; later compositions reuse the
            // remembered instance.
            if (rememberedMap == empty) {
                boolean hardwareAcceleration = CoreUtils.getConfiguration().hardwareAcceleration;
                TileMapView mapView = new TileMapView(context, null);
                mapView.zoomLevel = 0.0;
                mapView.isAnimating = new AtomicBoolean(false);
                mapView.multiTouchScaleInitPoint = new PointF();
                mapView.multiTouchScaleGeoPoint = new GeoCoordinate(0.0, 0.0);
                mapView.mapOrientation = 0.0F;
                new Rect();
                mapView.tilesScaledToDpi = false;
                mapView.tilesScaleFactor = 1.0F;
                mapView.layoutPoint = new Point();
                mapView.rotateScalePoint = new Point();
                LinkedList firstLayoutListeners = mapView.onFirstLayoutListeners = new LinkedList<>();
                mapView.layoutOccurred = false;
                mapView.horizontalMapRepetitionEnabled = true;
                mapView.verticalMapRepetitionEnabled = true;
                mapView.mapListeners = new ArrayList<>();
                MapViewRepository repository = new MapViewRepository();
                repository.items = new HashSet<>();
                repository.mapView = mapView;
                mapView.repository = repository;
                mapView.invalidateRect = new Rect();
                mapView.destroyModeOnDetach = true;
                mapView.flingEnabled = true;
                mapView.flingPaused = false;
                CoreUtils.getConfiguration().getTileCachePath(context);
                // In the layout editor preview, no controller, zoom controls, scroller or gesture
                // detector are created.
                if (mapView.isInEditMode()) {
                    mapView.tileRequestCompleteHandler = null;
                    mapView.controller = null;
                    mapView.zoomController = null;
                    mapView.scroller = null;
                    mapView.gestureDetector = null;
                } else {
                    if (!hardwareAcceleration) {
                        // Layer type 1 is View.LAYER_TYPE_SOFTWARE, used when the configuration
                        // turns hardware acceleration off.
                        mapView.setLayerType(1, null);
                    }
                    MapController controller = new MapController();
                    controller.mapView = mapView;
                    ReplayQueue replayQueue = new ReplayQueue(11);
                    replayQueue.owner = controller;
                    replayQueue.items = new LinkedList<>();
                    controller.replayQueue = replayQueue;
                    boolean layoutOccurred = mapView.layoutOccurred;
                    // layoutOccurred was set to false above, so the controller is queued as a
                    // first-layout listener here.
                    if (!layoutOccurred && !layoutOccurred) {
                        firstLayoutListeners.add(controller);
                    }
                    mapView.controller = controller;
                    mapView.scroller = new Scroller(context);
                    MapTileSource tileSource = TileSources.DEFAULT;
                    Log.i("OsmDroid", "Using tile source: " + tileSource.name);
                    Context applicationContext = context.getApplicationContext();
                    ReceiverRegistrar registrar = new ReceiverRegistrar();
                    registrar.owner = applicationContext;
                    NetworkChecker networkChecker = new NetworkChecker();
                    networkChecker.connectivityManager = (ConnectivityManager) applicationContext.getSystemService("connectivity");
                    // NetworkChecker records the connectivity service, whether the device brand is
                    // Android-x86, and whether ACCESS_NETWORK_STATE is granted (checkPermission
                    // returns 0 for granted).
                    networkChecker.isX86 = "Android-x86".equalsIgnoreCase(Build.BRAND);
                    networkChecker.hasNetworkStatePermission = applicationContext.getPackageManager()
                            .checkPermission("android.permission.ACCESS_NETWORK_STATE",
                            applicationContext.getPackageName()) == 0;
                    TileModule[] extraModules = new TileModule[0];
                    // The tile provider owns a memory cache with a pre-cache worker; module
                    // providers are then added in order: assets, file system, archives, an
                    // approximater over those three, and the downloader.
                    MapTileLoader tileProvider = new MapTileLoader();
                    LinkedHashSet completeHandlers = tileProvider.completeHandlers = new LinkedHashSet<>();
                    tileProvider.useDataConnection = true;
                    short cacheTileCount = CoreUtils.getConfiguration().cacheMapTileCount;
                    TileCache tileCache = new TileCache();
                    tileCache.cachedTiles = new HashMap<>();
                    tileCache.mapTileArea = new TileArea();
                    tileCache.additionalTiles = new TileList();
                    tileCache.areaList = new TileAreaList();
                    ArrayList computers = new ArrayList<>();
                    tileCache.computers = computers;
                    ArrayList cacheProviders = tileCache.providers = new ArrayList<>();
                    // The memory cache is sized from cacheMapTileCount in the configuration.
                    tileCache.ensureCapacity(cacheTileCount);
                    TilePreCache preCache = new TilePreCache();
                    ArrayList preCacheProviders = new ArrayList<>();
                    preCache.providers = preCacheProviders;
                    preCache.tiles = new TileList();
                    PreCacheRunnable preCacheRunnable = new PreCacheRunnable(2);
                    preCacheRunnable.preCache = preCache;
                    preCache.worker = new ReplayQueue(preCacheRunnable);
                    preCache.cache = tileCache;
                    tileCache.preCache = preCache;
                    tileProvider.memoryCache = tileCache;
                    completeHandlers.add(null);
                    tileProvider.tileSource = tileSource;
                    tileProvider.tileStates = new HashMap<>();
                    tileProvider.tileCache = registrar;
                    ArrayList modules = new ArrayList<>();
                    tileProvider.providers = modules;
                    Collections.addAll(modules, extraModules);
                    tileProvider.cachePolicy = networkChecker;
                    tileProvider.tileCallback = new TileWriter();
                    AssetManager assets = applicationContext.getAssets();
                    short assetThreads = CoreUtils.getConfiguration().tileDownloadThreads;
                    short assetQueueSize = CoreUtils.getConfiguration().tileDownloadMaxQueueSize;
                    // The assets provider takes the download thread and queue limits, while the
                    // file-system and archive providers take the file-system limits.
                    TileFileProvider assetsProvider = new TileFileProvider(registrar, assetThreads, assetQueueSize, 0);
                    assetsProvider.tileSourceRef = new AtomicReference<>();
                    assetsProvider.setTileSource(tileSource);
                    assetsProvider.source = assets;
                    modules.add(assetsProvider);
                    short fileThreads = CoreUtils.getConfiguration().tileFileSystemThreads;
                    short fileQueueSize = CoreUtils.getConfiguration().tileFileSystemMaxQueueSize;
                    TileFileProvider fileProvider = new TileFileProvider(registrar, fileThreads, fileQueueSize, 2);
                    fileProvider.tileSourceRef = new AtomicReference<>();
                    fileProvider.setTileSource(tileSource);
                    fileProvider.source = new TileWriter();
                    modules.add(fileProvider);
                    short archiveThreads = CoreUtils.getConfiguration().tileFileSystemThreads;
                    short archiveQueueSize = CoreUtils.getConfiguration().tileFileSystemMaxQueueSize;
                    TileArchiveProvider archiveProvider = new TileArchiveProvider(registrar, archiveThreads, archiveQueueSize);
                    archiveProvider.archives = new ArrayList<>();
                    archiveProvider.tileSourceRef = new AtomicReference<>();
                    archiveProvider.setTileSource(tileSource);
                    archiveProvider.specificArchives = false;
                    // findArchiveFiles is called during construction, so archive discovery happens
                    // inside this first composition.
                    archiveProvider.findArchiveFiles();
                    modules.add(archiveProvider);
                    short approximaterThreads = CoreUtils.getConfiguration().tileFileSystemThreads;
                    short approximaterQueueSize = CoreUtils.getConfiguration().tileFileSystemMaxQueueSize;
                    TileApproximater approximater = new TileApproximater(approximaterThreads, approximaterQueueSize);
                    approximater.modules = new CopyOnWriteArrayList<>();
                    // The approximater receives the assets, file-system and archive providers as
                    // its modules.
                    approximater.addModule(assetsProvider);
                    approximater.addModule(fileProvider);
                    approximater.addModule(archiveProvider);
                    modules.add(approximater);
                    TileWriter tileWriter = (TileWriter) tileProvider.tileCallback;
                    short downloadThreads = CoreUtils.getConfiguration().tileDownloadThreads;
                    short downloadQueueSize = CoreUtils.getConfiguration().tileDownloadMaxQueueSize;
                    TileDownloader downloader = new TileDownloader(downloadThreads, downloadQueueSize);
                    downloader.tileSourceRef = new AtomicReference<>();
                    downloader.loader = new DownloadLoader(downloader, 1);
                    ValueHolder backoff = new ValueHolder(1, false);
                    backoff.values = new HashMap<>();
                    downloader.backoff = backoff;
                    downloader.downloadWorker = new DownloadWorker(26);
                    downloader.tileWriter = tileWriter;
                    downloader.networkChecker = networkChecker;
                    downloader.setTileSource(tileSource);
                    modules.add(downloader);
                    TileAreaComputer firstComputer = new TileAreaComputer(1);
                    computers.add(firstComputer);
                    TileAreaComputer secondComputer = new TileAreaComputer(0);
                    computers.add(secondComputer);
                    preCacheProviders.add(assetsProvider);
                    preCacheProviders.add(fileProvider);
                    preCacheProviders.add(archiveProvider);
                    preCacheProviders.add(downloader);
                    cacheProviders.add(tileProvider);
                    // Keep the approximater ahead of the downloader
                    int size = modules.size();
                    // As built, the list is [assets, file, archive, approximater, downloader], so
                    // the scan finds the approximater at 3 and the downloader at 4, and no swap
                    // happens; the swap matters only if the order above changes.
                    int position = 0;
                    int index = 0;
                    int downloaderIndex = -1;
                    int approximaterIndex = -1;
                    while (index < size) {
                        Object module = modules.get(index);
                        index++;
                        TileModule tileModule = (TileModule) module;
                        if (downloaderIndex == -1 && tileModule == downloader) {
                            downloaderIndex = position;
                        }
                        if (approximaterIndex == -1 && tileModule == approximater) {
                            approximaterIndex = position;
                        }
                        position++;
                    }
                    if (downloaderIndex != -1 && approximaterIndex != -1 && approximaterIndex >= downloaderIndex) {
                        modules.set(downloaderIndex, approximater);
                        modules.set(approximaterIndex, downloader);
                    }
                    InvalidationHandler invalidationHandler = new InvalidationHandler();
                    invalidationHandler.view = mapView;
                    mapView.tileRequestCompleteHandler = invalidationHandler;
                    mapView.tileProvider = tileProvider;
                    tileProvider.completeHandlers.add(invalidationHandler);
                    // The tile size is adjusted for screen density from the provider's tile source
                    // before the tiles layer is created over the provider.
                    mapView.updateTileSizeForDensity(mapView.tileProvider.tileSource);
                    mapView.tilesOverlay = new TilesLayer(mapView.tileProvider, mapView.horizontalMapRepetitionEnabled, mapView.verticalMapRepetitionEnabled);
                    TilesLayer tilesLayer = mapView.tilesOverlay;
                    mapView.overlayManager = new OverlayManager(tilesLayer);
                    ZoomButtonsController zoomController = new ZoomButtonsController();
                    zoomController.lock = new Object();
                    zoomController.visibility = 2;
                    zoomController.mapView = mapView;
                    ZoomButtonsDisplay display = new ZoomButtonsDisplay();
                    new Point();
                    display.mapView = mapView;
                    display.horizontalLayout = true;
                    display.horizontalPosition = 2;
                    display.verticalPosition = 3;
                    display.marginX = 0.5F;
                    display.marginY = 0.5F;
                    display.refreshBitmaps();
                    zoomController.display = display;
                    ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
                    zoomController.fadeAnimator = animator;
                    animator.setInterpolator(new LinearInterpolator());
                    // The zoom buttons' fade animates from 0 to 1 linearly over 500 ms, and
                    // FadeUpdateListener receives each frame.
                    animator.setDuration(500L);
                    FadeUpdateListener updateListener = new FadeUpdateListener();
                    updateListener.controller = zoomController;
                    animator.addUpdateListener(updateListener);
                    FadeRunnable fadeRunnable = new FadeRunnable(0);
                    fadeRunnable.controller = zoomController;
                    zoomController.fadeRunnable = fadeRunnable;
                    mapView.zoomController = zoomController;
                    ZoomButtonsListener zoomListener = new ZoomButtonsListener();
                    zoomListener.mapView = mapView;
                    zoomController.listener = zoomListener;
                    // A zoom button starts enabled only if the current level, still 0 here, lies
                    // strictly inside the view's min or max zoom.
                    zoomController.zoomInEnabled = mapView.zoomLevel < mapView.getMaxZoomLevel();
                    zoomController.zoomOutEnabled = mapView.zoomLevel > mapView.getMinZoomLevel();
                    MapGestureListener gestureListener = new MapGestureListener();
                    gestureListener.mapView = mapView;
                    GestureDetector detector = mapView.gestureDetector = new GestureDetector(context, gestureListener);
                    MapDoubleTapListener doubleTapListener = new MapDoubleTapListener();
                    doubleTapListener.mapView = mapView;
                    detector.setOnDoubleTapListener(doubleTapListener);
                    // With mapViewRecycler set, the view is marked as having transient state.
                    if (CoreUtils.getConfiguration().mapViewRecycler) {
                        mapView.setHasTransientState(true);
                    }
                    zoomController.visibility = 3;
                    int visibilityOrdinal = ComposeSupport.ordinalOf(3);
                    // Alpha is set to 1 for ordinal 0 and to 0 for ordinals 1 and 2; any other
                    // ordinal leaves alpha as it was.
                    if (visibilityOrdinal != 0) {
                        if (visibilityOrdinal == 1 || visibilityOrdinal == 2) {
                            zoomController.alpha = 0.0F;
                        }
                    } else {
                        zoomController.alpha = 1.0F;
                    }
                }
                // Applied to every newly created view: primary tile source, multi-touch, no
                // built-in zoom buttons, horizontal wrapping only, minimum zoom 3, starting zoom
                // 15, centred on the location at creation time. Because this block runs once,
                // later location changes move the user marker but not the map centre.
                mapView.setTileSource(TileSources.PRIMARY);
                mapView.setMultiTouchControls(true);
                mapView.setBuiltInZoomControls(false);
                mapView.setHorizontalMapRepetitionEnabled(true);
                mapView.setVerticalMapRepetitionEnabled(false);
                mapView.setMinZoomLevel(3.0);
                ((MapController) mapView.getController()).mapView.setZoomLevelInternal(15.0);
                MapControllerApi controller = mapView.getController();
                double latitude = location.latitude;
                double longitude = location.longitude;
                GeoCoordinate center = new GeoCoordinate(latitude, longitude);
                ((MapController) controller).setCenter(center);
                composer.updateRememberedValue(mapView);
                rememberedMap = mapView;
            }
            TileMapView mapView = (TileMapView) rememberedMap;
            // Overlays are rebuilt from scratch on every composition, so places that were removed
            // disappear and the user marker is added once per pass.
            mapView.getOverlays().clear();
            for (NearbyPlace place : (List<NearbyPlace>) places) {
                // Metric shows truncated metres; otherwise metres times 3.28084 are truncated to
                // feet. Example: 100.9 m shows as "100 m" or "331 ft".
                String distanceText = unitSystem == UnitSystem.METRIC ? String.valueOf((int) place.distance) + " m"
                        : String.valueOf((int) (place.distance * 3.28084)) + " ft";
                MapMarker marker = new MapMarker(mapView);
                double latitude = place.latitude;
                double longitude = place.longitude;
                GeoCoordinate position = new GeoCoordinate();
                position.latitude = latitude;
                position.longitude = longitude;
                position.altitude = 0.0;
                marker.position = position;
                // If the marker reports its info window as shown, the popup is closed and
                // showInfoWindow is called again.
                if (marker.isInfoWindowShown()) {
                    MarkerPopup popup = marker.popup;
                    if (popup != null) {
                        popup.close();
                    }
                    marker.showInfoWindow();
                }
                new GeoBounds(latitude, longitude, latitude, longitude);
                marker.title = place.name;
                // The label is "<distance> · <description>" before the trailing trim below.
                String label = distanceText + " \u00b7 " + place.description;
                // Drop trailing separators when the description is empty
                char[] trimChars = {' ', '\u00b7', ' '};
                // Trims from the end while the last character is a space or a middle dot: "120 m ·
                // " becomes "120 m", and a label made only of those characters becomes "". Because
                // the dot is in the set, a description ending in one loses it too.
                int end = label.length() - 1;
                CharSequence trimmed;
                trim: {
                    if (end >= 0) {
                        while (true) {
                            int previous = end - 1;
                            char charAt = label.charAt(end);
                            int match = 0;
                            while (true) {
                                // match becomes -1 when the character is none of the three trim
                                // characters.
                                if (match >= 3) {
                                    match = -1;
                                    break;
                                }
                                if (charAt == trimChars[match]) {
                                    break;
                                }
                                match++;
                            }
                            if ((match >= 0 ? 1 : 0) == 0) {
                                // end is moved past the last kept character so that subSequence
                                // includes it.
                                end++;
                                trimmed = label.subSequence(0, end);
                                break trim;
                            }
                            if (previous < 0) {
                                break;
                            }
                            end = previous;
                        }
                    }
                    trimmed = "";
                }
                marker.snippet = trimmed.toString();
                // Place markers use a fixed colour with the boolean argument false and hang from
                // their bottom centre (anchor 0.5, 1.0).
                marker.icon = new MarkerIcon(context, -16733517, false);
                marker.anchorU = 0.5F;
                marker.anchorV = 1.0F;
                marker.popup = new MarkerPopup(mapView);
                mapView.getOverlays().add(marker);
            }
            MapMarker userMarker = new MapMarker(mapView);
            double latitude = location.latitude;
            double longitude = location.longitude;
            GeoCoordinate userPosition = new GeoCoordinate();
            userPosition.latitude = latitude;
            userPosition.longitude = longitude;
            userPosition.altitude = 0.0;
            userMarker.position = userPosition;
            if (userMarker.isInfoWindowShown()) {
                MarkerPopup popup = userMarker.popup;
                if (popup != null) {
                    popup.close();
                }
                userMarker.showInfoWindow();
            }
            new GeoBounds(latitude, longitude, latitude, longitude);
            userMarker.title = "You are here";
            UnitSystem metric = UnitSystem.METRIC;
            double accuracy = location.accuracy;
            // The user marker's snippet shows location accuracy in the same units as the places;
            // its icon uses the boolean argument true and it is anchored at its centre.
            userMarker.snippet = unitSystem == metric ? String.valueOf((int) accuracy) + " m" : String.valueOf((int) (accuracy * 3.28084)) + " ft";
            userMarker.icon = new MarkerIcon(context, -15179867, true);
            userMarker.anchorU = 0.5F;
            userMarker.anchorV = 0.5F;
            userMarker.popup = new MarkerPopup(mapView);
            mapView.getOverlays().add(userMarker);
            mapView.invalidate();
            // The effect lambda is recreated only when mapView's instance changes.
            // DisposableEffect is keyed on the Unit instance, so it starts once while this call
            // stays in the composition.
            boolean mapChanged = composer.changedInstance(mapView);
            Object rememberedEffect = composer.rememberedValue();
            if (mapChanged || rememberedEffect == empty) {
                MapViewLambda effectLambda = new MapViewLambda(0);
                rememberedEffect = effectLambda;
                effectLambda.mapView = mapView;
                composer.updateRememberedValue(rememberedEffect);
            }
            ContentLambda effect = (ContentLambda) rememberedEffect;
            ComposeFunctions.DisposableEffect(UnitValue.INSTANCE, effect, composer);
            FillElement fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
            // The box fills the screen and aligns children top-start by default; the map view
            // fills it, and the button column aligns itself top-end.
            LayoutPolicy boxPolicy = BoxSupport.boxMeasurePolicy(LayoutConstants.TOP_START, false);
            int boxKeyHash = composer.compoundKeyHash;
            LocalMap boxLocals = composer.currentCompositionLocalMap();
            UiModifier boxModifier = NodeHelpers.materializeModifier(composer, fillMaxSize);
            NodeFactory factory = UiNodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
            LayoutHelpers.setNodeProperty(composer, setMeasurePolicy, boxPolicy);
            NodeSetter setLocalMap = UiNodeSetters.SET_LOCAL_MAP;
            LayoutHelpers.setNodeProperty(composer, setLocalMap, boxLocals);
            NodeSetter setKeyHash = UiNodeSetters.SET_COMPOSITE_KEY_HASH;
            if (composer.inserting || !CommonUtils.areEqual(composer.rememberedValue(), boxKeyHash)) {
                ComposeSupport.applyCompoundKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }
            NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
            LayoutHelpers.setNodeProperty(composer, setModifier, boxModifier);
            // The factory passed to AndroidView holds the remembered mapView and is rebuilt only
            // if that instance changes.
            boolean mapChangedForView = composer.changedInstance(mapView);
            Object rememberedFactory = composer.rememberedValue();
            if (mapChangedForView || rememberedFactory == empty) {
                MapViewLambda factoryLambda = new MapViewLambda(1);
                rememberedFactory = factoryLambda;
                factoryLambda.mapView = mapView;
                composer.updateRememberedValue(rememberedFactory);
            }
            AndroidViews.AndroidView((ContentLambda) rememberedFactory, fillMaxSize, null, composer, 48);
            BoxAlignment topEnd = LayoutConstants.TOP_END;
            // The column sits in the top-end corner inside the status-bar and navigation-bar
            // insets plus 12 units of padding, with its buttons centred horizontally.
            UiModifier columnModifier = PaddingModifiers.padding(ComposeFunctions.navigationBarsPadding(
                    ComposeFunctions.statusBarsPadding(BoxScopeInstance.INSTANCE.align(topEnd))), 12.0F);
            HorizontalAlign centerHorizontally = LayoutConstants.CENTER_HORIZONTALLY;
            ColumnPolicy columnPolicy = ColumnSupport.columnMeasurePolicy(NodeUtils.TOP_ARRANGEMENT, centerHorizontally, composer, 48);
            int columnKeyHash = composer.compoundKeyHash;
            LocalMap columnLocals = composer.currentCompositionLocalMap();
            UiModifier materializedColumn = NodeHelpers.materializeModifier(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            LayoutHelpers.setNodeProperty(composer, setMeasurePolicy, columnPolicy);
            LayoutHelpers.setNodeProperty(composer, setLocalMap, columnLocals);
            if (composer.inserting || !CommonUtils.areEqual(composer.rememberedValue(), columnKeyHash)) {
                ComposeSupport.applyCompoundKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            LayoutHelpers.setNodeProperty(composer, setModifier, materializedColumn);
            boolean mapChangedForZoomIn = composer.changedInstance(mapView);
            Object rememberedZoomIn = composer.rememberedValue();
            if (mapChangedForZoomIn || rememberedZoomIn == empty) {
                ZoomClickLambda zoomInClick = new ZoomClickLambda(0);
                rememberedZoomIn = zoomInClick;
                zoomInClick.mapView = mapView;
                composer.updateRememberedValue(rememberedZoomIn);
            }
            ActionLambda onZoomIn = (ActionLambda) rememberedZoomIn;
            ZoomIconLambda zoomInIcon = new ZoomIconLambda(2);
            zoomInIcon.colors = colors;
            ComposableLambda zoomInContent = ComposeFunctions.composableLambda(-2137591564, zoomInIcon, composer);
            // Moves colors' dirty bits from their MapScreen slot (0x1C00) down to
            // MapControlButton's colors slot (0x70). 0x180 makes MapControlButton skip its content
            // comparison and count content as unchanged.
            int colorsFlags = dirty >> 6 & 0x70;
            int buttonFlags = colorsFlags | 0x180;
            MapControlButton(onZoomIn, colors, zoomInContent, composer, buttonFlags);
            UiModifierCompanion modifierCompanion = UiModifierCompanion.INSTANCE;
            // A 12-unit spacer between buttons, emitted as an empty layout.
            EmptyLayout(composer, SizeModifiers.height(modifierCompanion, 12.0F));
            boolean mapChangedForZoomOut = composer.changedInstance(mapView);
            Object rememberedZoomOut = composer.rememberedValue();
            if (mapChangedForZoomOut || rememberedZoomOut == empty) {
                ZoomClickLambda zoomOutClick = new ZoomClickLambda(1);
                rememberedZoomOut = zoomOutClick;
                zoomOutClick.mapView = mapView;
                composer.updateRememberedValue(rememberedZoomOut);
            }
            ActionLambda onZoomOut = (ActionLambda) rememberedZoomOut;
            ZoomIconLambda zoomOutIcon = new ZoomIconLambda(3);
            zoomOutIcon.colors = colors;
            MapControlButton(onZoomOut, colors, ComposeFunctions.composableLambda(-1716461155, zoomOutIcon, composer), composer, buttonFlags);
            EmptyLayout(composer, SizeModifiers.height(modifierCompanion, 12.0F));
            ZoomIconLambda backIcon = new ZoomIconLambda(4);
            backIcon.colors = colors;
            // The back button also sets 0x6, so its onClick comparison is skipped; 0x6 & 0x93
            // leaves 0x2, which counts as unchanged.
            MapControlButton(onBack, colors, ComposeFunctions.composableLambda(2144542460, backIcon, composer), composer, 0x186 | colorsFlags);
            // The two end calls close the column node and then the box node, the reverse of the
            // order in which they were opened.
            composer.end(true);
            composer.end(true);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restarter captures all five arguments so that recomposing this scope can call
            // MapScreen again with them.
            MapScreenRestarter restarter = new MapScreenRestarter(1);
            restarter.location = location;
            restarter.places = places;
            restarter.unitSystem = unitSystem;
            restarter.colors = colors;
            restarter.onBack = onBack;
            scope.block = restarter;
        }
    }

    /**
     * Formats a float rounded to one decimal place, with fixed strings for NaN and the infinities.
     * Rounding multiplies by 10, truncates, and adds 1 when the dropped fraction is at least 0.5:
     * 1.25 becomes 12.5, then 13, then "1.3". String.valueOf on a float always prints a decimal
     * part, so 2 becomes "2.0".
     */
    public static final String formatOneDecimal(float value) {
        if (Float.isNaN(value)) {
            return "NaN";
        }
        if (Float.isInfinite(value)) {
            if (value < 0.0F) {
                return "-Infinity";
            }
            return "Infinity";
        }
        int decimals = Math.max(1, 0);
        float factor = (float) Math.pow(10.0, decimals);
        float scaled = value * factor;
        int truncated = (int) scaled;
        float rounded = (scaled - truncated >= 0.5F ? truncated + 1 : truncated) / factor;
        if (decimals > 0) {
            return String.valueOf(rounded);
        }
        return String.valueOf((int) rounded);
    }

    /**
     * Adjusts range [start, end) for the removal of the characters in deleted. With range 10-20:
     * deleted 2-5 lies before it, so both ends shift by 3 to 7-17. Deleted 12-15 lies inside, so
     * only the end drops, to 10-17. Deleted 15-25 cuts the tail, giving 10-15; deleted 5-12 cuts
     * the head, giving 5-13; deleted 5-25 covers it, collapsing to 5-5. A deletion starting at or
     * after end leaves the range as it is.
     */
    public static final long updateRangeAfterDelete(long range, long deleted) {
        int start = TextRangeUtils.getStart(range);
        int end = TextRangeUtils.getEnd(range);
        int length;
        if (TextRangeUtils.getStart(deleted) < TextRangeUtils.getEnd(range) && TextRangeUtils.getStart(range) < TextRangeUtils.getEnd(deleted)) {
            if (TextRangeUtils.getStart(deleted) <= TextRangeUtils.getStart(range) && TextRangeUtils.getEnd(range) <= TextRangeUtils.getEnd(deleted)) {
                start = TextRangeUtils.getStart(deleted);
                end = start;
            } else if (TextRangeUtils.getStart(range) <= TextRangeUtils.getStart(deleted) && TextRangeUtils.getEnd(deleted) <= TextRangeUtils.getEnd(range)) {
                length = TextRangeUtils.getLength(deleted);
                end -= length;
            } else {
                int deletedStart = TextRangeUtils.getStart(deleted);
                if (start >= TextRangeUtils.getEnd(deleted) || deletedStart > start) {
                    end = TextRangeUtils.getStart(deleted);
                } else {
                    start = TextRangeUtils.getStart(deleted);
                    length = TextRangeUtils.getLength(deleted);
                    end -= length;
                }
            }
        } else if (end > TextRangeUtils.getStart(deleted)) {
            start -= TextRangeUtils.getLength(deleted);
            length = TextRangeUtils.getLength(deleted);
            end -= length;
        }
        return ShapeUtils.textRange(start, end);
    }

    /**
     * Branches for start < end. With fromEnd false, an offset at or after start returns offset -
     * start, and an earlier offset returns 0 if it is at least end - start and itself otherwise.
     * With fromEnd true, an offset below end - start is returned as it is; otherwise the result is
     * end - start if offset < start, else offset - start. Examples with start 5 and end 8: (7,
     * false) gives 2, (4, false) 0, (2, false) 2, (2, true) 2, (4, true) 3, (6, true) 1.
     */
    public static final int resolveRelativeOffset(int offset, int start, int end, boolean fromEnd) {
        if (start >= end) {
            if (fromEnd) {
                return 0;
            }
            return end - start;
        }
        if (!fromEnd ? start <= offset : end - start > offset) {
            if (!fromEnd) {
                return offset - start;
            }
        } else {
            if (fromEnd ? start > offset : end - start <= offset) {
                if (!fromEnd) {
                    return 0;
                }
                return end - start;
            }
            if (fromEnd) {
                return offset - start;
            }
        }
        return offset;
    }

    /**
     * Snaps one handle's raw offset to a boundary: paragraph boundaries when adjustment.kind is
     * 23, word boundaries for any other kind. The boundary is a packed range with its start in the
     * high word and its end in the low word, and crossed XOR isStartHandle picks the start. When
     * the handles are not crossed, the start handle takes the start and the end handle the end, so
     * the selection grows to whole words: offset 7 in a word spanning 4-9 gives 4 or 9.
     */
    public static final SelectionAnchor getAnchor(SelectionInfo info, boolean crossed, boolean isStartHandle, LayoutConstants adjustment) {
        int offset;
        if (isStartHandle) {
            offset = info.selectionStart;
        } else {
            offset = info.start;
        }
        long boundary;
        switch (adjustment.kind) {
            case 23:
                {
                    String text = ((TextLayoutInfo) info.text).layoutInput.text.text;
                    boundary = ShapeUtils.textRange(LayoutHelpers.findParagraphStart(text, offset), LayoutHelpers.findParagraphEnd(text, offset));
                    break;
                }
            default:
                boundary = ((TextLayoutInfo) info.text).getWordBoundary(offset);
                break;
        }
        long position;
        if (crossed ^ isStartHandle) {
            int defaultRange = TextRangeUtils.DEFAULT;
            position = boundary >> 32;
        } else {
            int defaultRange = TextRangeUtils.DEFAULT;
            position = 0xffffffffL & boundary;
        }
        return info.createRange((int) position);
    }

    /**
     * Binary search over the first size elements, which must be sorted ascending. It returns the
     * index of a match (any one if there are duplicates) or ~insertionPoint when the target is
     * absent: in [1, 3, 5], target 4 narrows to low 2 and returns -3, and ~(-3) recovers 2. The
     * sum is shifted with >>> 1, so the midpoint stays non-negative even when low + high exceeds
     * Integer.MAX_VALUE.
     */
    public static final int binarySearchInts(int[] values, int size, int target) {
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = low + high >>> 1;
            int value = values[mid];
            if (value < target) {
                low = mid + 1;
                continue;
            }
            if (value <= target) {
                return mid;
            }
            high = mid - 1;
        }
        return ~low;
    }

    /**
     * The same search over longs; size 0 returns ~0 = -1, meaning insertion point 0.
     */
    public static final int binarySearchLongs(long[] values, int size, long target) {
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = low + high >>> 1;
            long value = values[mid];
            if (value < target) {
                low = mid + 1;
                continue;
            }
            if (value <= target) {
                return mid;
            }
            high = mid - 1;
        }
        return ~low;
    }

    /**
     * Builds a new anchor at offset in the same selectable, taking the direction of the bidi run
     * at that offset from the layout; the old anchor's offset and direction are not used.
     */
    public static final SelectionAnchor withOffset(SelectionAnchor anchor, SelectionInfo info, int offset) {
        TextDirection direction = ((TextLayoutInfo) info.text).getBidiRunDirection(offset);
        long selectableId = anchor.selectableId;
        return new SelectionAnchor(direction, offset, selectableId);
    }

    /**
     * Wraps the float value in a new Dimension.
     */
    public static final Dimension createDimension(float f) {
        int unspecified = DimensionConstants.UNSPECIFIED;
        return new Dimension(f);
    }

    /**
     * Sends the current focus state to the focus event listeners that belong to focusNode.
     * Starting at the node itself, it climbs the node's modifier chain and then each ancestor
     * layout's chain from the tail, looking only where kind bits 0x1400 are present. Each element
     * with bit 0x1000 that is a FocusEventNode, directly or as a delegate, gets onFocusEvent with
     * getFocusStateOf. The climb returns at the first element other than focusNode that has bit
     * 0x400, so listeners above that enclosing focus target are left alone.
     */
    public static final void refreshFocusStates(FocusTargetNode focusNode) {
        LayoutNodeBase self = focusNode.node;

        if (self.isAttached) {
            LayoutNode layout = NodeUtils.requireCoordinator(focusNode);
            LayoutNodeBase node = self;

            while (layout != null) {
                // A layout whose head has neither bit in aggregateChildKindSet is skipped without
                // walking its elements.
                if ((((LayoutNodeBase) layout.nodes.head).aggregateChildKindSet & 0x1400) != 0) {
                    for (; node != null; node = node.parent) {
                        int kinds = node.kindSet;
                        if ((kinds & 0x1400) != 0) {
                            if (node != self && (kinds & 0x400) != 0) {
                                return;
                            }
                            if ((kinds & 0x1000) != 0) {
                                LayoutNodeBase current = node;
                                NodeList stack = null;
                                while (current != null) {
                                    if (current instanceof FocusEventNode) {
                                        FocusEventNode eventNode = (FocusEventNode) current;
                                        eventNode.onFocusEvent(getFocusStateOf(eventNode));
                                    } else if ((current.kindSet & 0x1000) != 0 && current instanceof DelegatingNode) {
                                        LayoutNodeBase delegate = ((DelegatingNode) current).delegate;
                                        int count = 0;
                                        for (; delegate != null; delegate = delegate.child) {
                                            if ((delegate.kindSet & 0x1000) != 0) {
                                                if (++count == 1) {
                                                    current = delegate;
                                                } else {
                                                    if (stack == null) {
                                                        stack = new NodeList(new LayoutNodeBase[16]);
                                                    }
                                                    if (current != null) {
                                                        stack.add(current);
                                                        current = null;
                                                    }
                                                    stack.add(delegate);
                                                }
                                            }
                                        }
                                        if (count == 1) {
                                            continue;
                                        }
                                    }
                                    current = NodeUtils.popLast(stack);
                                }
                            }
                        }
                    }
                }

                // Moves to the parent layout and restarts from the tail of its node chain; node
                // becomes null when there is no parent layout or it has no chain.
                layout = layout.getParent();
                if (layout != null) {
                    NodeChain nodes = layout.nodes;
                    if (nodes != null) {
                        node = (TailNode) nodes.tail;
                        continue;
                    }
                }
                node = null;
            }
            return;
        }
        DebugLog.throwIllegalState("visitAncestors called on an unattached node");
    }

    /**
     * Dispatches a directional search on focusNode's focus-state ordinal. Ordinals 0 and 2 search
     * the children without a focused rect. Ordinal 1 requires an active child: a child also at
     * ordinal 1 is searched recursively first, and only a FALSE result continues among focusNode's
     * children; a child at 0 or 2 supplies the origin rect. Ordinal 3 offers focusNode to onFound
     * if it can focus, and otherwise searches its children. A null return follows an error
     * reported through throwIllegalState or throwNoWhenBranchMatched.
     */
    public static final Boolean searchFocusInHierarchy(int direction, FocusSearchScope onFound, FocusTargetNode focusNode, FloatRect focusedRect) {
        int ordinal = focusNode.getFocusState().ordinal();
        if (ordinal == 0 || ordinal == 2) {
            return searchChildrenForFocus(focusNode, direction, onFound);
        }
        if (ordinal == 1) {
            FocusTargetNode activeChild = UiUtils.getActiveChild(focusNode);
            if (activeChild == null) {
                DebugLog.throwIllegalState("ActiveParent must have a focusedChild");
                return null;
            }
            int ordinal2 = activeChild.getFocusState().ordinal();
            if (ordinal2 == 1) {
                Boolean boolSearchFocusInHierarchy = searchFocusInHierarchy(direction, onFound, activeChild, focusedRect);
                // Only Boolean.FALSE falls through; TRUE, and null from an error inside the
                // recursion, are returned as they are.
                if (!CommonUtils.areEqual(boolSearchFocusInHierarchy, Boolean.FALSE)) {
                    return boolSearchFocusInHierarchy;
                }
                // With no rect given, the origin is the focused node found under the active child,
                // and the child must itself be ActiveParent for that lookup.
                if (focusedRect == null) {
                    if (activeChild.getFocusState() != FocusStateKind.ActiveParent) {
                        DebugLog.throwIllegalState("Searching for active node in inactive hierarchy");
                        return null;
                    }
                    FocusTargetNode focusedNode = UiUtils.findActiveFocusNode(activeChild);
                    if (focusedNode == null) {
                        DebugLog.throwIllegalState("ActiveParent must have a focusedChild");
                        return null;
                    }
                    focusedRect = UiUtils.getFocusRect(focusedNode);
                }
                return searchFocusFromNode(direction, onFound, focusNode, focusedRect);
            }
            if (ordinal2 != 0 && ordinal2 != 2) {
                if (ordinal2 == 3) {
                    DebugLog.throwIllegalState("ActiveParent must have a focusedChild");
                    return null;
                }
                DebugLog.throwNoWhenBranchMatched();
                return null;
            }
            // A null rect is replaced by the active child's own focus rect, so the search starts
            // from the focused item.
            if (focusedRect == null) {
                focusedRect = UiUtils.getFocusRect(activeChild);
            }
            return searchFocusFromNode(direction, onFound, focusNode, focusedRect);
        }
        if (ordinal == 3) {
            if (focusNode.getFocusProperties().canFocus) {
                return (Boolean) onFound.invoke(focusNode);
            }
            // Without a rect, the corner-origin search of searchChildrenForFocus is used; with
            // one, candidates are ranked from it.
            if (focusedRect == null) {
                return searchChildrenForFocus(focusNode, direction, onFound);
            }
            return searchFocusableChildren(direction, onFound, focusNode, focusedRect);
        }
        DebugLog.throwNoWhenBranchMatched();
        return null;
    }

    /**
     * Appends to result the focusable targets reachable below focusNode. The walk is the same
     * first-match descent as in getFocusStateOf, and each target found is kept only if it is
     * attached and its coordinator is not deactivated. A target that can focus is added, and one
     * that cannot is replaced by a recursive collection of its own descendants. The result follows
     * the walk's stack order, not screen position.
     */
    public static final void collectFocusableNodes(FocusTargetNode focusNode, NodeList result) {
        LayoutNodeBase self = focusNode.node;

        if (self.isAttached) {
            NodeList branches = new NodeList(new LayoutNodeBase[16]);
            LayoutNodeBase firstChild = self.child;
            if (firstChild == null) {
                NodeUtils.collectChildren(branches, self);
            } else {
                branches.add(firstChild);
            }

            while (branches.isNotEmpty()) {
                LayoutNodeBase branch = (LayoutNodeBase) branches.removeAt(branches.size - 1);
                if ((branch.aggregateChildKindSet & 0x400) == 0) {
                    NodeUtils.collectChildren(branches, branch);
                    continue;
                }
                for (; branch != null; branch = branch.child) {
                    if ((branch.kindSet & 0x400) != 0) {
                        NodeList delegates = null;
                        while (branch != null) {
                            if (branch instanceof FocusTargetNode) {
                                FocusTargetNode target = (FocusTargetNode) branch;
                                // A deactivated coordinator removes the whole target, including
                                // any descendants it would otherwise contribute.
                                if (target.isAttached && !NodeUtils.requireCoordinator(target).isDeactivated) {
                                    if (target.getFocusProperties().canFocus) {
                                        result.add(target);
                                    } else {
                                        collectFocusableNodes(target, result);
                                    }
                                }
                            } else if ((branch.kindSet & 0x400) != 0 && branch instanceof DelegatingNode) {
                                LayoutNodeBase delegate = ((DelegatingNode) branch).delegate;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x400) != 0) {
                                        if (++count == 1) {
                                            branch = delegate;
                                        } else {
                                            if (delegates == null) {
                                                delegates = new NodeList(new LayoutNodeBase[16]);
                                            }
                                            if (branch != null) {
                                                delegates.add(branch);
                                                branch = null;
                                            }
                                            delegates.add(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            branch = NodeUtils.popLast(delegates);
                        }
                        break;
                    }
                }
            }
            return;
        }
        DebugLog.throwIllegalState("visitChildren called on an unattached node");
    }

    /**
     * Linear scan of the layout-node-to-holder map for the first entry whose layout node has
     * semantics id i; null when no entry matches. The cost grows with the number of entries, and
     * if ids repeat, the map's iteration order decides which holder is returned.
     */
    public static final InteropViewHolder findHolderById(ViewsHandler handler, int i) {
        Object obj = null;
        Iterator it = ((Iterable) handler.getLayoutNodeToHolder().entrySet()).iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((LayoutNode) ((Map.Entry) next).getKey()).semanticsId == i) {
                obj = next;
                break;
            }
        }
        Map.Entry entry = (Map.Entry) obj;
        if (entry == null) {
            return null;
        }
        return (InteropViewHolder) entry.getValue();
    }

    /**
     * Suspends the calling coroutine for a delay of j. A j of 0 or less returns Unit at once
     * without suspending. Otherwise a cancellable continuation is created, and for a finite delay
     * the resume is scheduled with the context's interceptor when it implements DelayProvider, or
     * with DefaultDelays otherwise. j = Long.MAX_VALUE schedules nothing, so the continuation
     * waits until it is cancelled.
     */
    public static final Object delayCoroutine(long j, ContinuationRef continuation) {
        if (j > 0) {
            CancellableTaskImpl task = new CancellableTaskImpl(1, UiUtils.intercepted(continuation));
            task.initCancellability();
            if (j < Long.MAX_VALUE) {
                ContextElement element = task.context.get(LayoutConstants.INTERCEPTOR_KEY);
                DelayProvider delay;
                if (element instanceof DelayProvider) {
                    delay = (DelayProvider) element;
                } else {
                    delay = null;
                }
                (delay == null ? DefaultDelays.INSTANCE : delay).scheduleResumeAfterDelay(j, task);
            }
            // getResult gives the suspended marker when the continuation has not resumed yet, and
            // that marker is passed back so the caller suspends; any other result becomes Unit.
            Object obj = task.getResult();
            if (obj == CoroutineMarkers.COROUTINE_SUSPENDED) {
                return obj;
            }
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Recursively deletes what a directory contains. For a directory, every child is visited even
     * after one fails, and the result is true only if every child reports true; a directory whose
     * listing returns null gives false. For anything else, delete is called and true is returned
     * whatever delete reports.
     */
    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null) {
                return false;
            }
            boolean allDeleted = true;
            for (File child : files) {
                // The recursive call comes first in the condition, so every child is still
                // processed after allDeleted has turned false.
                if (deleteRecursively(child) && allDeleted) {
                    allDeleted = true;
                } else {
                    allDeleted = false;
                }
            }
            return allDeleted;
        }
        file.delete();
        return true;
    }

    /**
     * Keeps a selection as it is when it covers something, and otherwise moves the dragged handle
     * to a neighbouring break. Within one selectable, distinct start and end offsets are returned
     * unchanged. Across selectables, the selection is returned unless the near end sits at offset
     * 0 and the far end at this text's length. Moving also needs a previous selection and
     * non-empty text; otherwise selection is returned as passed.
     */
    public static final TextSelection adjustSelection(TextSelection selection, SelectionSnapshot layout) {
        SelectionInfo info = (SelectionInfo) layout.info;
        if (selection != null) {
            SelectionAnchor start = selection.start;
            long startId = start.selectableId;
            SelectionAnchor end = selection.end;
            if (startId == end.selectableId) {
                if (start.offset != end.offset) {
                    return selection;
                }
            } else {
                boolean crossed = selection.handlesCrossed;
                if ((crossed ? start : end).offset != 0) {
                    return selection;
                }
                SelectionAnchor other = crossed ? end : start;
                if (((TextLayoutInfo) info.text).layoutInput.text.text.length() != other.offset) {
                    return selection;
                }
            }
        }
        TextSelection previous = (TextSelection) layout.previousSelection;
        String text = ((TextLayoutInfo) info.text).layoutInput.text.text;
        // Adjustment needs a previous selection and at least one character; without them the
        // method falls through to return selection as passed.
        if (previous != null && text.length() != 0) {
            boolean isStartHandle = layout.isStartHandle;
            String currentText = ((TextLayoutInfo) info.text).layoutInput.text.text;
            int rawStart = info.selectionStart;
            int length = currentText.length();
            boolean crossed = false;
            // At offset 0 the only possible move is forward to the following break, and at the
            // text length only back to the preceding one. The crossed flag is chosen so that the
            // moved handle stays on the correct side.
            if (rawStart == 0) {
                int following = NodeHelpers.findFollowingBreak(currentText, 0);
                if (isStartHandle) {
                    return TextSelection.copy(selection, withOffset(selection.start, info, following), null, true, 2);
                }
                return TextSelection.copy(selection, null, withOffset(selection.end, info, following), false, 1);
            }
            if (rawStart == length) {
                int preceding = NodeHelpers.findPrecedingBreak(currentText, length);
                if (isStartHandle) {
                    return TextSelection.copy(selection, withOffset(selection.start, info, preceding), null, false, 2);
                }
                return TextSelection.copy(selection, null, withOffset(selection.end, info, preceding), true, 1);
            }
            if (previous.handlesCrossed) {
                crossed = true;
            }
            int newOffset;
            // isStartHandle XOR crossed decides the direction: an uncrossed start handle moves
            // back and an uncrossed end handle moves forward, and a previous crossed selection
            // reverses both.
            if (isStartHandle ^ crossed) {
                newOffset = NodeHelpers.findPrecedingBreak(currentText, rawStart);
            } else {
                newOffset = NodeHelpers.findFollowingBreak(currentText, rawStart);
            }
            if (isStartHandle) {
                return TextSelection.copy(selection, withOffset(selection.start, info, newOffset), null, crossed, 2);
            }
            selection = TextSelection.copy(selection, null, withOffset(selection.end, info, newOffset), crossed, 1);
        }
        return selection;
    }

    /**
     * Re-expresses an RGB colour space against a D50 white point. A space whose white differs from
     * D50 by 0.001 or more gets a new RgbColorSpace whose RGB-to-XYZ transform is followed by
     * Bradford adaptation to D50, keeping the name, primaries, transfer functions, range and
     * transfer parameters. Spaces already near D50, and non-RGB spaces, are returned as given.
     */
    public static ColorSpaceBase convertColorSpace(ColorSpaceBase colorSpace) {
        ChromaticPoint d50 = Illuminants.D50;
        ValueHolder bradford = ValueHolder.BRADFORD;
        if (ColorModels.modelEquals(colorSpace.model, 12884901888L)) {
            RgbColorSpace rgb = (RgbColorSpace) colorSpace;
            ChromaticPoint whitePoint = rgb.whitePoint;
            if (!isNearlyEqual(whitePoint, d50)) {
                float[] d50Xyz = d50.toXyz();
                float[] transform = multiplyMatrices(computeRelativeTransform((float[]) bradford.values, whitePoint.toXyz(), d50Xyz), rgb.transform);
                return new RgbColorSpace(
                        rgb.name,
                        rgb.primaries,
                        d50,
                        transform,
                        rgb.oetf,
                        rgb.eotf,
                        rgb.min,
                        rgb.max,
                        rgb.transferParameters,
                        -1
                );
            }
        }
        return colorSpace;
    }

}
