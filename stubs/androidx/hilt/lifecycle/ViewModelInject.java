// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel (old alpha API): no registry the build uses
// serves it. Marks the constructor of a view model built through its assisted factory.
package androidx.hilt.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.CONSTRUCTOR)
@Retention(RetentionPolicy.CLASS)
public @interface ViewModelInject {
}
