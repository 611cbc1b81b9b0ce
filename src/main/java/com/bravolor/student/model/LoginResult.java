package com.bravolor.student.model;

/**
 * Reply of login, sign up and password reset: {data: {token, user: {id}}}.
 */
public class LoginResult {

    public static class Root {
        private Data data;

        public Data getData() { return data; }
    }

    public static class Data {
        /**
         * Null when the reply has no token.
         */
        private String token;
        private User user;

        public String getToken() { return token; }
        public User getUser() { return user; }
    }

    public static class User {
        /**
         * An int, so a reply without an id reads 0.
         */
        private int id;

        public int getId() { return id; }
    }
}
