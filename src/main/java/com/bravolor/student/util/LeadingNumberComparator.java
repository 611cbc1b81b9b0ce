/*
 * Orders strings by their leading integer, largest first, for CommonUtils.sortMapByLeadingNumber.
 */
package com.bravolor.student.util;

import java.util.Comparator;

final class LeadingNumberComparator implements Comparator {

        public int compareLeadingNumbers(String o1, String o2){
            int a = 0, b = 0;
            try {
                a = CommonUtils.parseLeadingInt(o1);
                b = CommonUtils.parseLeadingInt(o2);
            }catch (Exception e){
                a = b = 0;
            }
            // Computing b - a gives descending order: comparing 3x with 12y returns 9, so 12y
            // sorts first. When parsing throws, both values become 0 and the strings count as
            // equal.
            return b - a;
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareLeadingNumbers((String)o1, (String)o2);
        }
    }
