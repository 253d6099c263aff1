/*
 * Prints to System.out the name and value of each field declared by the object's runtime class,
 * and returns the name of the last one, or an empty string if the class declares none. Inherited
 * fields are not visited, and a null object throws NullPointerException.
 */
package com.pelvelix.gamesdk.base.utils;

import java.lang.reflect.Field;

/**
 * 获取class对象的所有字段，并且打印出来（调试使用）
 */
public class ClazzUtils {
    public static String getFieldName(Object o) {
        Class<?> klass = o.getClass();

        //通过类变量得到类声明的所有变量
        Field[] field = klass.getDeclaredFields();

        //获得类中所有变量的变量名
        String var_name = "";

        //循环打印输出类中所有变量的变量名及变量值。
        for (int i = 0; i < field.length; i++) {
            //获得类中某个变量名
            var_name = field[i].getName();
            // Accessibility is forced on for the read and then restored. An argument or access
            // error prints its stack trace, and the loop moves on to the next field.
            try {
                //得到field_name变量是否可见
                boolean flag = field[i].isAccessible();

                //将变量设置为可见
                field[i].setAccessible(true);

                //得到方法区中类对象中的变量值。
                Object var_value1 = field[i].get(o);

                //输出该变量名和变量值
                System.out.println("传入的对象中包含一个如下的变量：" + var_name + " = " + var_value1);

                //恢复变量的可见状态
                field[i].setAccessible(flag);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return var_name;
    }
}
