package com.bravolor.student.model;

/**
 * Reply of GET /student/assignment/upload_authorization: the upload token and the bucket's domain.
 */
public class QiNiuBean {

    public static class Root {
        private Data data;

        public Data getData() { return data; }
    }

    public static class Data {
        /**
         * These names must match the reply's keys bucket_domain and token, or Gson leaves them
         * null.
         */
        private String bucket_domain;
        private String token;

        public String getBucket_domain() { return bucket_domain; }
        public String getToken() { return token; }
    }
}
