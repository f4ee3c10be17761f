/*
 * Field annotation whose required int value survives to runtime, where reflection on the field can
 * read it.
 */
package com.prirovik.reflection.notes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

//注释

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface PmComment
{
    // Must be supplied on each use, since no default exists.
    public int value();
}
