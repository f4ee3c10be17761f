/*
 * Field-only marker whose int value stays readable through reflection at runtime, since retention
 * is RUNTIME.
 */
package com.prirovik.reflection.notes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

//按当前版本的画布元素比例大小=宽度

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface HeightProportion
{
    // No default value exists, so each annotated field must state one.
    public int value();
}
