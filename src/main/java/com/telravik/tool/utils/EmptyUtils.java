/*
 * Emptiness checks that treat null as empty for lists, maps, arrays and collections, a reflective
 * test for an object whose fields are all null, and a converter from null to an empty string.
 */
package com.telravik.tool.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class EmptyUtils {


    public static boolean isNotEmpty(List<?> list){
            if(list!=null){
                return  list.size() > 0;
            }
       return false;
    }
    public static boolean isEmpty(Map<?, ?> map){

            return map==null || map.isEmpty();
    }
    public static boolean isEmpty(Object[] objects){
        return objects==null || objects.length==0;
    }
     public static boolean isEmpty(Collection<?> collection){
         return collection==null || collection.isEmpty();
     }
  //检测对象是否全部为null
     public static boolean isAllFieldsNull(Object obj) {
         if (obj == null) return true;
         // Only fields declared on the runtime class are read, not inherited ones. A primitive
         // field reads as a boxed non-null value, so it makes the result false.
         for (Field f : obj.getClass().getDeclaredFields()) {
             if (Modifier.isStatic(f.getModifiers())) continue;
             f.setAccessible(true);
             Object object = null;
             try {
                 object = f.get(obj);
             } catch (IllegalAccessException e) {
                 e.printStackTrace();
             }
             if (object != null) {
                 return false;
             }
         }
         return true;
     }
    /**
     * Java picks this overload for List<Object> arguments; other lists use isEmpty(Collection).
     */
    public static boolean isEmpty(List<Object> objects){
        if(objects==null || objects.size()==0){
            return true;
        }
        return  false;
    }

    public  static String nullToEmpty(String source) {
         if (source == null) {
             return "";
         } else {
             return source;
         }
     }

}
