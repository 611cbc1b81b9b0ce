/*
 * Compares two objects by the value of one named field, read by reflection, for
 * CommonUtils.sortListByField. The lowercased type name of the field selects how the two values
 * are compared. Text, primitive-number, boolean, char and date types are compared directly, most
 * of them after parsing their toString form. Any other type is compared through a compareTo method
 * found by reflection. Descending order comes from swapping the operands, and any exception turns
 * the pair into an equal result.
 */
package com.bravolor.student.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Comparator;

final class FieldComparator implements Comparator {
        final String fieldName;
        final String order;

        FieldComparator(String orderByFieldName, String orderBy) {
            fieldName = orderByFieldName;
            order = orderBy;
        }

        @Override
        public int compare(Object o1, Object o2) {
            int ret = 0;  // 0--equal 1--bigger -1--smaller;
            Object v1,v2;
            try {
                Class clazz = o1.getClass();
                // The field is looked up only among the fields declared by o1's own class, so a
                // field inherited from a superclass throws NoSuchFieldException. That exception is
                // caught below, so every pair then compares equal.
                Field field = clazz.getDeclaredField(fieldName);
                field.setAccessible(true);
                // Lowercasing lets each suffix test match both the primitive and the wrapper type:
                // int and java.lang.Integer both reach the integer branch, and java.lang.String
                // ends with string.
                String typeName = field.getType().getName().toLowerCase();
                v1 = field.get(o1); //得到对象中该域的值
                v2 = field.get(o2);
                // Null or ASC in any letter case means ascending. Any other text, including desc
                // or the empty string, means descending.
                boolean asc = null == order || "ASC".equalsIgnoreCase(order);  //true 升序 false降序

                if (typeName.endsWith("string")){
                    // A null field value makes toString throw, which falls into the catch and
                    // yields 0.
                    ret = asc?v1.toString().compareTo(v2.toString()):v2.toString().compareTo(v1.toString());
                }else if(typeName.endsWith("short")){
                    Short vs1 = Short.parseShort(v1.toString());
                    Short vs2 = Short.parseShort(v2.toString());
                    ret = asc?vs1.compareTo(vs2) : vs2.compareTo(vs1);
                }else if(typeName.endsWith("byte")){
                    Byte vb1 = Byte.parseByte(v1.toString());
                    Byte vb2 = Byte.parseByte(v2.toString());
                    ret = asc?vb1.compareTo(vb2) : vb2.compareTo(vb1);
                }else if(typeName.endsWith("char")){
                    // Only the first character's code is compared, so ab and az compare as equal.
                    Integer vc1 = (int)(v1.toString()).charAt(0);
                    Integer vc2 = (int)v2.toString().charAt(0);
                    ret = asc?vc1.compareTo(vc2):vc2.compareTo(vc1);
                }else if(typeName.endsWith("int") || typeName.endsWith("integer")){
                    Integer vi1 = Integer.parseInt(v1.toString());
                    Integer vi2 = Integer.parseInt(v2.toString());
                    ret = asc?vi1.compareTo(vi2) : vi2.compareTo(vi1);
                }
                else if(typeName.endsWith("long")){
                    Long vl1 = Long.parseLong(v1.toString());
                    Long vl2 = Long.parseLong(v2.toString());
                    ret = asc?vl1.compareTo(vl2):vl2.compareTo(vl1);
                }
                else if(typeName.endsWith("float")){
                    Float vf1 = Float.parseFloat(v1.toString());
                    Float vf2 = Float.parseFloat(v2.toString());
                    ret = asc?vf1.compareTo(vf2):vf2.compareTo(vf1);
                }
                else if(typeName.endsWith("double")){
                    Double vd1 = Double.parseDouble(v1.toString());
                    Double vd2 = Double.parseDouble(v2.toString());
                    ret = asc?vd1.compareTo(vd2):vd2.compareTo(vd1);
                }else if(typeName.endsWith("boolean")){
                    Boolean vb1 = Boolean.parseBoolean(v1.toString());
                    Boolean vb2 = Boolean.parseBoolean(v2.toString());
                    // Boolean.compareTo places false before true when ascending.
                    ret = asc?vb1.compareTo(vb2):vb2.compareTo(vb1);
                }else if(typeName.endsWith("date")){
                    java.util.Date vt1 = (java.util.Date)v1;
                    java.util.Date vt2 = (java.util.Date)v2;
                    ret = asc?vt1.compareTo(vt2):vt2.compareTo(vt1);
                }else{
                    //反射调用compareTo()方法
                    Class[] cls = new Class[1];
                    cls[0] = field.getType();
                    // Only a compareTo declared directly on the field's type and taking that same
                    // type is found. Any other case throws and reaches the catch.
                    Method method = cls[0].getDeclaredMethod("compareTo",cls);
                    method.setAccessible(true);
                    ret = (Integer)method.invoke(v1, v2);
                    if (!asc) ret = ret * -1;
                }
            } catch (Exception e) {
                // Failures are printed to standard output and the stack trace is logged, so
                // sorting carries on instead of throwing.
                String message = e.getLocalizedMessage();
                System.out.println(message);
                e.printStackTrace();
                ret = 0; //没考虑的情况，默认返回相等
            }

            return ret;
        }
    }
