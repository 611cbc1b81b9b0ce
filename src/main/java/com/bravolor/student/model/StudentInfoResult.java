/*
 * Parses the student information reply. Root wraps one Data object, whose getters return the name,
 * student number and phone as sent, or null for a missing key.
 */
package com.bravolor.student.model;

/**
 * Reply of /student/information: the student's name, student number and phone.
 */
public class StudentInfoResult {

    public static class Root {
        private Data data;

        public Data getData() {
            return data;
        }
    }

    public static class Data {
        private String fullname;
        private String student_no;
        private String phone;

        public String getFullname() {
            return fullname;
        }

        public String getStudent_no() {
            return student_no;
        }

        public String getPhone() {
            return phone;
        }
    }
}
