// Stands in for the app's backend: its data (students, classes, homework, answers), loaded from
// seed.json into memory, and the rules that grade answers and rank classmates.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

class School {
    static class Student { int id; String fullname, student_no, phone, password; transient String alias; }
    /** day: days from today (negative = held already). */
    static class Lecture { int order, day; String start, end, teacher, address, feedback, notes; }
    static class Question {
        String question_id, raw_type, text; List<Integer> options; List<String> correct; int images; boolean video;
        transient Assignment assignment; transient int index;
        boolean objective() { return options != null && !options.isEmpty(); }
    }
    static class Assignment { String assignment_id, title; int order; List<Question> questions; transient Clazz clazz; }
    static class Clazz {
        String class_id, subject, class_type, product_name, grade_name, teacher_name, address; boolean changed;
        List<Integer> students = new ArrayList<>(), dropped = new ArrayList<>();
        List<Lecture> lectures = new ArrayList<>(); List<Assignment> assignments = new ArrayList<>();
    }
    /** One student's answer to one question: choices per sub-question, or picture keys and the teacher's flag. */
    static class Record { List<String> choices; List<String> files; Integer flag; String time; }
    static class Seed { List<Student> students; List<Clazz> classes; List<Submission> submissions; }
    static class Submission { int student, day; String assignment_id, time; List<SeedAnswer> answers; }
    static class SeedAnswer { String question_id; List<String> choices; List<String> files; Integer flag; }

    static class Fail extends RuntimeException {
        final int status, code;
        Fail(int status, int code, String description) { super(description); this.status = status; this.code = code; }
    }

    final List<Student> students;
    final List<Clazz> classes;
    final Map<String, Question> questions = new HashMap<>();
    final Map<String, Assignment> assignments = new HashMap<>();
    final Map<String, Record> records = new HashMap<>();   // key(student, question)
    final Set<String> deletedWrong = new HashSet<>();
    final Set<String> collected = new HashSet<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> codes = new ConcurrentHashMap<>();
    final Set<String> uploadTokens = ConcurrentHashMap.newKeySet();
    final SecureRandom random = new SecureRandom();

    School() {
        Seed seed = new Gson().fromJson(new InputStreamReader(
                School.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8), Seed.class);
        students = seed.students;
        classes = seed.classes;
        for (Clazz c : classes) {
            for (Assignment a : c.assignments) {
                a.clazz = c;
                assignments.put(a.assignment_id, a);
                for (int i = 0; i < a.questions.size(); i++) {
                    Question q = a.questions.get(i);
                    q.assignment = a;
                    q.index = i + 1;
                    questions.put(q.question_id, q);
                }
            }
        }
        for (Submission s : seed.submissions) {
            for (SeedAnswer a : s.answers) {
                Record r = new Record();
                r.choices = a.choices;
                r.files = a.files;
                r.flag = a.flag;
                r.time = date(s.day) + " " + s.time;
                records.put(key(s.student, questions.get(a.question_id)), r);
            }
        }
    }

    static String date(int day) { return LocalDate.now().plusDays(day).toString(); }

    static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    static String key(int student, Question q) { return student + "/" + q.question_id; }

    String randomHex(int bytes) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < bytes; i++) b.append(String.format("%02x", random.nextInt(256)));
        return b.toString();
    }

    // ---- students, codes, tokens

    Student byToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        for (Student s : students) if (id != null && s.id == id) return s;
        return null;
    }

    Student find(String field, String value) {
        for (Student s : students) {
            String v = field.equals("phone") ? s.phone : field.equals("fullname") ? s.fullname : s.student_no;
            if (v != null && v.equals(value)) return s;
        }
        return null;
    }

    String sendCode(String phone, boolean reset) {
        if (phone == null || phone.isEmpty()) throw new Fail(400, 1001, "请输入手机号");
        if (reset && find("phone", phone) == null) throw new Fail(400, 1002, "该手机号尚未绑定学生");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("verification code for " + phone + ": " + code);
        return code;
    }

    void checkCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(codes.get(phone))) throw new Fail(400, 1003, "验证码错误");
        codes.remove(phone);
    }

    Student signUp(String phone, String fullname, String code, String password) {
        checkCode(phone, code);
        Student s = find("fullname", fullname);
        if (s == null) throw new Fail(400, 1004, "没有找到该姓名的学生");
        Student other = find("phone", phone);
        if (other != null && other != s) throw new Fail(400, 1005, "该手机号已绑定其他学生");
        s.phone = phone;
        s.password = password;
        return s;
    }

    Student reset(String phone, String fullname, String code, String password) {
        checkCode(phone, code);
        Student s = find("phone", phone);
        if (s == null || !s.fullname.equals(fullname)) throw new Fail(400, 1006, "手机号与姓名不匹配");
        s.password = password;
        return s;
    }

    Student authenticate(String phone, String fullname, String studentNo, String password) {
        Student s = studentNo != null ? find("student_no", studentNo) : find("phone", phone);
        if (s == null || s.password == null || !s.password.equals(password)
                || (studentNo == null && !s.fullname.equals(fullname))) {
            throw new Fail(400, 1007, "账号或密码错误");
        }
        return s;
    }

    String login(Student s) {
        String token = randomHex(16);
        tokens.put(token, s.id);
        return token;
    }

    String uploadToken() {
        String policy = "{\"scope\":\"answers\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        String token = "stand-in:" + randomHex(10) + ":" + java.util.Base64.getUrlEncoder()
                .encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        uploadTokens.add(token);
        return token;
    }

    // ---- classes

    List<Clazz> classesOf(Student s) {
        List<Clazz> list = new ArrayList<>();
        for (Clazz c : classes) if (c.students.contains(s.id)) list.add(c);
        return list;
    }

    Clazz clazz(String id) {
        for (Clazz c : classes) if (c.class_id.equals(id)) return c;
        throw new Fail(404, 1101, "班级不存在");
    }

    List<Student> classmates(Clazz c) {
        List<Student> list = new ArrayList<>();
        for (Student s : students) if (c.students.contains(s.id) && !c.dropped.contains(s.id)) list.add(s);
        return list;
    }

    int held(Clazz c) {
        int n = 0;
        for (Lecture l : c.lectures) if (l.day <= 0) n++;
        return n;
    }

    boolean started(Clazz c) { return held(c) > 0; }

    boolean finished(Clazz c) { return c.lectures.get(c.lectures.size() - 1).day < 0; }

    Lecture lecture(Clazz c, int order) {
        for (Lecture l : c.lectures) if (l.order == order) return l;
        return null;
    }

    /** Assignments whose lecture has been held, by order. */
    List<Assignment> published(Clazz c) {
        List<Assignment> list = new ArrayList<>();
        for (Assignment a : c.assignments) {
            Lecture l = lecture(c, a.order);
            if (l != null && l.day <= 0) list.add(a);
        }
        list.sort((x, y) -> x.order - y.order);
        return list;
    }

    Assignment published(Clazz c, int order) {
        for (Assignment a : published(c)) if (a.order == order) return a;
        return null;
    }

    Assignment assignment(String id) {
        Assignment a = id == null ? null : assignments.get(id);
        if (a == null) throw new Fail(404, 1102, "作业不存在");
        return a;
    }

    // ---- grading

    Record record(Student s, Question q) { return records.get(key(s.id, q)); }

    static String norm(String choice) {
        if (choice == null) return "";
        char[] c = choice.toUpperCase().replaceAll("[^A-Z]", "").toCharArray();
        java.util.Arrays.sort(c);
        return new String(c);
    }

    /** 1 right, 0 wrong, 2 partly right; null while a photo answer is unchecked or no answer exists. */
    Integer flag(Question q, Record r) {
        if (r == null) return null;
        if (!q.objective()) return r.flag;
        int right = 0;
        for (int i = 0; i < q.correct.size(); i++) {
            if (r.choices != null && i < r.choices.size() && norm(q.correct.get(i)).equals(norm(r.choices.get(i)))) right++;
        }
        return right == q.correct.size() ? 1 : right == 0 ? 0 : 2;
    }

    /** Share of the question's points the answer gained, 0..1; null when not graded. */
    Double score(Question q, Record r) {
        Integer f = flag(q, r);
        if (f == null) return null;
        if (!q.objective()) return f == 1 ? 1.0 : f == 2 ? 0.5 : 0.0;
        int right = 0;
        for (int i = 0; i < q.correct.size(); i++) {
            if (r.choices != null && i < r.choices.size() && norm(q.correct.get(i)).equals(norm(r.choices.get(i)))) right++;
        }
        return right / (double) q.correct.size();
    }

    int finishedCount(Student s, Assignment a) {
        int n = 0;
        for (Question q : a.questions) if (record(s, q) != null) n++;
        return n;
    }

    int uncheckedCount(Student s, Assignment a) {
        int n = 0;
        for (Question q : a.questions) if (record(s, q) != null && flag(q, record(s, q)) == null) n++;
        return n;
    }

    /** Percent gained over the graded answers (the work book's 正确率). */
    double gainRate(Student s, Assignment a) {
        double sum = 0;
        int n = 0;
        for (Question q : a.questions) {
            Double sc = score(q, record(s, q));
            if (sc != null) { sum += sc; n++; }
        }
        return n == 0 ? 0 : 100 * sum / n;
    }

    /** Percent gained over all questions of the assignment. */
    double totalRate(Student s, Assignment a) {
        double sum = 0;
        for (Question q : a.questions) {
            Double sc = score(q, record(s, q));
            if (sc != null) sum += sc;
        }
        return 100 * sum / a.questions.size();
    }

    double objectiveScore(Student s, Assignment a) {
        double sum = 0;
        for (Question q : a.questions) {
            Double sc = q.objective() ? score(q, record(s, q)) : null;
            if (sc != null) sum += sc;
        }
        return sum;
    }

    String firstTime(Student s, Assignment a) {
        String t = null;
        for (Question q : a.questions) {
            Record r = record(s, q);
            if (r != null && (t == null || r.time.compareTo(t) < 0)) t = r.time;
        }
        return t;
    }

    String lastTime(Student s, Assignment a) {
        String t = null;
        for (Question q : a.questions) {
            Record r = record(s, q);
            if (r != null && (t == null || r.time.compareTo(t) > 0)) t = r.time;
        }
        return t;
    }

    /** Percent gained over the graded answers of the student's latest submission. */
    double latestRate(Student s, Assignment a) {
        String last = lastTime(s, a);
        double sum = 0;
        int n = 0;
        for (Question q : a.questions) {
            Record r = record(s, q);
            Double sc = r != null && r.time.equals(last) ? score(q, r) : null;
            if (sc != null) { sum += sc; n++; }
        }
        return n == 0 ? 0 : 100 * sum / n;
    }

    interface Measure { double of(Student s, Assignment a); }

    /** 1-based rank of s among the pool's students that submitted (higher measure first); 0 if s did not submit. */
    int rank(Map<Student, Assignment> pool, Student s, Measure m, boolean lowerFirst) {
        if (pool.get(s) == null || firstTime(s, pool.get(s)) == null) return 0;
        double mine = m.of(s, pool.get(s));
        int rank = 1;
        for (Map.Entry<Student, Assignment> e : pool.entrySet()) {
            if (e.getKey() == s || firstTime(e.getKey(), e.getValue()) == null) continue;
            double other = m.of(e.getKey(), e.getValue());
            if (lowerFirst ? other < mine : other > mine) rank++;
        }
        return rank;
    }

    int submitters(Map<Student, Assignment> pool) {
        int n = 0;
        for (Map.Entry<Student, Assignment> e : pool.entrySet()) if (firstTime(e.getKey(), e.getValue()) != null) n++;
        return n;
    }

    Map<Student, Assignment> classPool(Assignment a) {
        Map<Student, Assignment> pool = new LinkedHashMap<>();
        for (Student s : classmates(a.clazz)) pool.put(s, a);
        return pool;
    }

    /** Everyone in classes of the same product, each with that class's assignment of the same order. */
    Map<Student, Assignment> productPool(Assignment a) {
        Map<Student, Assignment> pool = new LinkedHashMap<>();
        for (Clazz c : classes) {
            if (!c.product_name.equals(a.clazz.product_name)) continue;
            for (Assignment other : c.assignments) {
                if (other.order == a.order) for (Student s : classmates(c)) pool.put(s, other);
            }
        }
        return pool;
    }

    /** Keeps the given answers of questions not answered before; objective answers come as [{id, choice}]. */
    void submit(Student s, Assignment a, JsonArray answers) {
        String time = now();
        for (JsonElement e : answers) {
            JsonObject o = e.getAsJsonObject();
            Question q = questions.get(o.get("question_id").getAsString());
            if (q == null || q.assignment != a || record(s, q) != null) continue;
            Record r = new Record();
            r.time = time;
            if (q.objective()) {
                r.choices = new ArrayList<>();
                for (int i = 0; i < q.options.size(); i++) r.choices.add(null);
                JsonElement answer = o.get("answer");
                if (answer != null && answer.isJsonPrimitive()) answer = JsonParser.parseString(answer.getAsString());
                if (answer != null && answer.isJsonArray()) {
                    for (JsonElement c : answer.getAsJsonArray()) {
                        int id = c.getAsJsonObject().get("id").getAsInt();
                        JsonElement choice = c.getAsJsonObject().get("choice");
                        if (id >= 1 && id <= r.choices.size() && choice != null && !choice.isJsonNull()) {
                            r.choices.set(id - 1, choice.getAsString());
                        }
                    }
                }
            } else {
                r.files = new ArrayList<>();
                JsonElement files = o.get("answer_file_url");
                if (files != null && files.isJsonArray()) {
                    for (JsonElement f : files.getAsJsonArray()) {
                        r.files.add(f.isJsonObject() ? f.getAsJsonObject().get("url").getAsString() : f.getAsString());
                    }
                }
            }
            boolean answered = q.objective() ? r.choices.stream().anyMatch(c -> c != null) : !r.files.isEmpty();
            if (answered) records.put(key(s.id, q), r);
        }
    }

    /** Wrong or partly right, graded, and not deleted from the wrong book. */
    boolean wrong(Student s, Question q) {
        Integer f = flag(q, record(s, q));
        return f != null && f != 1 && !deletedWrong.contains(key(s.id, q));
    }

    boolean collected(Student s, Question q) { return collected.contains(key(s.id, q)); }

    /** The questions of the student's classes that are wrong (type "3") or collected (type "1"). */
    List<Question> review(Student s, String type) {
        List<Question> list = new ArrayList<>();
        for (Clazz c : classesOf(s)) {
            for (Assignment a : published(c)) {
                for (Question q : a.questions) {
                    if ("1".equals(type) ? collected(s, q) : wrong(s, q)) list.add(q);
                }
            }
        }
        return list;
    }
}
