package com.lorriria.lib.ui.widget.navigationbar;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Same as {@link NavigationBarConfig}: sets up the activity's {@link NavigationBar} (id navigationbar): colours are colour resources.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NavBarConfig {
    String titleText() default "";

    boolean showBack() default false;

    int titleColor() default 0;

    int backgroundColor() default 0;
}
