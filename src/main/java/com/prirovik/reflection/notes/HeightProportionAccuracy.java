/*
 * Field-only marker holding a float precision value, retained at runtime so reflective code can
 * read it from the field.
 */
package com.prirovik.reflection.notes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

//按当前版本的画布元素比例大小=宽度
//元素数据精度0为整数,1、2、3...代表数据的小数位数

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface HeightProportionAccuracy
{
    // A count such as 3 is stored and returned as 3.0.
    public float value();
}
