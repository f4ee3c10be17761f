/*
 * Field annotation with a required int value, retained at runtime so reflection on the field sees
 * it.
 */
package com.prirovik.reflection.notes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

//包装一个类作为一个新的元素实体
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface NewObject
{
    // No default value, so every use must give one.
    public int value();
}
