// Stand-in for androidx.constraintlayout's ConstraintLayout: a FrameLayout, as the app's layouts hold one child in it.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Constraint attributes are ignored and children stack as in a FrameLayout, where the library
 * solves the constraints.
 */
public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
