// Stand-in for ButterKnife's @BindView: marks a field bound by the hand-written _ViewBinding class.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface BindView {
    /** The view id; the app leaves it out where its _ViewBinding names the id. */
    int value() default -1;
}
