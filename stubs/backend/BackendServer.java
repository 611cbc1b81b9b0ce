// Stands in for the app's backend: the HTTP API under /api/1 (and the small web pages its replies
// link to), answered from the in-memory state in School. Qiniu's upload service stand-in
// (UploadService) shares the port: POST / and GET /files/<key>.
package backend;

import backend.School.Assignment;
import backend.School.Clazz;
import backend.School.Fail;
import backend.School.Lecture;
import backend.School.Question;
import backend.School.Record;
import backend.School.Student;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    final School school = new School();
    final HttpServer server;
    final String root;
    final UploadService upload;

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        root = "http://127.0.0.1:" + server.getAddress().getPort();
        upload = new UploadService(school.uploadTokens);
        for (Question q : school.questions.values()) {
            if (q.video) upload.put("video-" + q.question_id + ".mp4", new byte[0], "video/mp4");
        }
        for (Record r : school.records.values()) {
            if (r.files != null) for (String key : r.files) upload.put(key, UploadService.PICTURE, "image/png");
        }
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on 127.0.0.1 at the given port (0: any free port). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    /** The value for ApiClient.baseUrl, e.g. http://127.0.0.1:8081/api/1. */
    public String baseUrl() { return root + "/api/1"; }

    /** The upload host for Qiniu's FixedZone, e.g. 127.0.0.1:8081 (uploads go to its root path). */
    public String uploadHost() { return root.substring("http://".length()); }

    /** The last verification code made for the phone (sign-up or reset), or null. */
    public String codeFor(String phone) { return school.codes.get(phone); }

    /** The push alias the student's device registered last, or null. */
    public String aliasOf(int studentId) {
        for (Student s : school.students) if (s.id == studentId) return s.alias;
        return null;
    }

    public void stop() { server.stop(0); }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        System.out.println("backend listening on " + s.baseUrl() + " (uploads: POST " + s.root + "/, files: " + s.root + "/files/)");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/1/")) {
                api(ex, path.substring("/api/1".length()));
            } else if (path.startsWith("/pages/")) {
                send(ex, 200, "text/html; charset=utf-8", page(path.substring("/pages/".length()), query(ex),
                        school.byToken(cookieToken(ex))).getBytes(StandardCharsets.UTF_8));
            } else {
                upload.handle(ex, path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", "{\"error\":{\"code\":500,\"description\":\"服务器错误\"}}".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) q.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    static String cookieToken(HttpExchange ex) {
        List<String> cookies = ex.getRequestHeaders().get("Cookie");
        if (cookies == null) return null;
        for (String header : cookies) {
            for (String c : header.split(";")) {
                c = c.trim();
                if (c.startsWith("token=")) return c.substring("token=".length());
            }
        }
        return null;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // ---- API

    private void api(HttpExchange ex, String path) throws IOException {
        String text = new String(read(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        JsonObject body = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
        int status = 200;
        Object reply;
        try {
            reply = route(path, query(ex), body, cookieToken(ex));
        } catch (Fail f) {
            status = f.status;
            reply = map("error", map("code", f.code, "description", f.getMessage()));
        }
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private Object route(String path, Map<String, String> q, JsonObject b, String token) {
        switch (path) {
            case "/student/sign_up/confirmation":
            case "/student/password/reset/confirmation":
                school.sendCode(str(b, "phone"), path.contains("reset"));
                return map("data", map("phone", str(b, "phone")));
            case "/student/sign_up":
                return loginResult(school.signUp(str(b, "phone"), str(b, "fullname"), str(b, "code"), str(b, "password")));
            case "/student/password/reset":
                return loginResult(school.reset(str(b, "phone"), str(b, "fullname"), str(b, "code"), str(b, "password")));
            case "/student/authenticate":
                return loginResult(school.authenticate(str(b, "phone"), str(b, "fullname"), str(b, "student_no"), str(b, "password")));
            default:
                break;
        }
        Student me = school.byToken(token);
        if (me == null) throw new Fail(401, 401, "登录已失效，请重新登录");
        switch (path) {
            case "/account/sign_out":
                school.tokens.remove(token);
                return map("data", map("id", me.id));
            case "/jpush/regist":
                me.alias = str(b, "alias");
                return map("data", map("alias", me.alias));
            case "/jpush/logoff":
                me.alias = null;
                return map("data", map("alias", ""));
            case "/student/information":
                return map("data", map("fullname", me.fullname, "student_no", me.student_no, "phone", me.phone == null ? "" : me.phone));
            case "/student/classes":
            case "/student/classes/history":
                List<Object> rows = new ArrayList<>();
                for (Clazz c : school.classesOf(me)) rows.add(lesson(me, c, path.endsWith("history")));
                return map("data", rows);
            case "/student/classes/details":
                return map("data", details(me, myClass(me, q.get("class_id"))));
            case "/student/assignment":
                return map("data", workBook(me));
            case "/student/assignment/class":
                List<Object> list = new ArrayList<>();
                for (Assignment a : school.published(myClass(me, q.get("class_id")))) {
                    Map<String, Object> m = stats(me, a);
                    m.put("title", a.title);
                    m.put("assignment_order", "" + a.order);
                    list.add(m);
                }
                return map("data", map("assignments", list));
            case "/student/assignment/questions":
                return map("data", map("questions", questions(me, myAssignment(me, q.get("assignment_id")))));
            case "/student/assignment/analysis": {
                Assignment a = myAssignment(me, q.get("assignment_id"));
                return map("data", map("questions", questions(me, a), "result", result(me, a)));
            }
            case "/student/assignment/submit_assignment":
                return submit(me, b);
            case "/student/assignment/upload_authorization":
                return map("data", map("token", school.uploadToken(), "bucket_domain", root + "/files"));
            case "/student/review":
                return map("data", reviewSubjects(me));
            case "/student/review/subject":
                return map("data", reviewLectures(me, q.get("type"), q.get("subject_name")));
            case "/student/review/question": {
                List<Object> qs = new ArrayList<>();
                for (Question x : school.review(me, q.get("type"))) {
                    if (x.assignment.clazz.class_id.equals(q.get("class_id")) && ("" + x.assignment.order).equals(q.get("assignment_order"))) {
                        qs.add(reviewQuestion(me, x));
                    }
                }
                return map("data", map("questions", qs));
            }
            case "/student/review/wrong_question": {
                Question x = myQuestion(me, str(b, "question_id"));
                school.deletedWrong.add(School.key(me.id, x));
                return map("data", map("question_id", x.question_id, "question_index", x.index));
            }
            case "/student/review/collect": {
                Question x = myQuestion(me, str(b, "question_id"));
                boolean on = b.has("is_collect") && b.get("is_collect").getAsBoolean();
                if (on) school.collected.add(School.key(me.id, x)); else school.collected.remove(School.key(me.id, x));
                return map("data", map("question_id", x.question_id, "question_index", x.index, "is_collect", on));
            }
            default:
                throw new Fail(404, 404, "接口不存在");
        }
    }

    private Object loginResult(Student s) {
        return map("data", map("token", school.login(s), "user", map("id", s.id)));
    }

    private Clazz myClass(Student me, String id) {
        Clazz c = school.clazz(id);
        if (!c.students.contains(me.id)) throw new Fail(403, 1103, "你不在这个班级");
        return c;
    }

    private Assignment myAssignment(Student me, String id) {
        Assignment a = school.assignment(id);
        myClass(me, a.clazz.class_id);
        return a;
    }

    private Question myQuestion(Student me, String id) {
        Question x = id == null ? null : school.questions.get(id);
        if (x == null) throw new Fail(404, 1104, "题目不存在");
        myClass(me, x.assignment.clazz.class_id);
        return x;
    }

    private Map<String, Object> lesson(Student me, Clazz c, boolean history) {
        Lecture next = null, last = null;
        for (Lecture l : c.lectures) {
            if (l.day <= 0) last = l;
            else if (next == null) next = l;
        }
        Map<String, Object> m = map("class_id", c.class_id, "subject", c.subject, "class_type", c.class_type,
                "teacher_name", c.teacher_name, "grade_name", c.grade_name,
                "last_curriculum_feedback", last == null ? null : last.feedback,
                "next_class_date", next == null ? "" : School.date(next.day),
                "next_class_start_time", next == null ? "" : next.start,
                "next_class_end_time", next == null ? "" : next.end,
                "is_started", school.started(c), "is_finished", school.finished(c),
                "is_dropped", c.dropped.contains(me.id), "is_changed", c.changed,
                "finished_class_count", school.held(c));
        if (history) {
            m.put("start_date", School.date(c.lectures.get(0).day));
            m.put("end_date", School.date(c.lectures.get(c.lectures.size() - 1).day));
        }
        return m;
    }

    private Map<String, Object> details(Student me, Clazz c) {
        List<String> names = new ArrayList<>();
        for (Student s : school.classmates(c)) names.add(s.fullname);
        List<Object> curriculums = new ArrayList<>();
        for (Lecture l : c.lectures) {
            Assignment a = school.published(c, l.order);
            curriculums.add(map("order", l.order,
                    "assignment_id", a == null ? "" : a.assignment_id,
                    "finished_question_count", a == null ? 0 : school.finishedCount(me, a),
                    "total_question_count", a == null ? 0 : a.questions.size(),
                    "lecture_url", l.notes == null || l.notes.isEmpty() ? "" : root + "/pages/lecture?class_id=" + c.class_id + "&order=" + l.order,
                    "teacher_name", l.teacher != null ? l.teacher : c.teacher_name,
                    "address", l.address != null ? l.address : c.address,
                    "feedback", l.day <= 0 && l.feedback != null ? l.feedback : "",
                    "student_list", names));
        }
        int current = c.dropped.contains(me.id) ? curriculums.size() : Math.max(0, school.held(c) - 1);
        return map("subject", c.subject, "class_type", c.class_type,
                "student_report_url", school.started(c) ? root + "/pages/report?class_id=" + c.class_id : "",
                "current_number", current, "currirulums", curriculums);
    }

    private Map<String, Object> stats(Student me, Assignment a) {
        return map("assignment_id", a.assignment_id, "order", a.order,
                "total_count", a.questions.size(),
                "unfinished_count", a.questions.size() - school.finishedCount(me, a),
                "unchecked_count", school.uncheckedCount(me, a),
                "gain_score_rate", (int) Math.round(school.gainRate(me, a)));
    }

    private List<Object> workBook(Student me) {
        List<Object> rows = new ArrayList<>();
        for (Clazz c : school.classesOf(me)) {
            if (school.finished(c) || c.dropped.contains(me.id)) continue;
            List<Assignment> published = school.published(c);
            Assignment latest = published.isEmpty() ? null : published.get(published.size() - 1);
            rows.add(map("class_id", c.class_id, "class_type", c.class_type, "subject_name", c.subject,
                    "flag", school.started(c) ? "已开课" : "未开课",
                    "assignment_order", latest == null ? null : "" + latest.order,
                    "assignment", latest == null ? null : stats(me, latest)));
        }
        return rows;
    }

    private static List<Object> choices(List<String> list) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; list != null && i < list.size(); i++) {
            if (list.get(i) != null) out.add(map("id", i + 1, "choice", list.get(i)));
        }
        return out;
    }

    private String questionUrl(Question q) { return root + "/pages/question?question_id=" + q.question_id; }

    private List<Object> questions(Student me, Assignment a) {
        List<Object> list = new ArrayList<>();
        for (Question q : a.questions) {
            Record r = school.record(me, q);
            Integer flag = school.flag(q, r);
            List<Object> mine = new ArrayList<>();
            if (r != null && q.objective()) mine = choices(r.choices);
            if (r != null && !q.objective()) {
                List<Object> pictures = new ArrayList<>();
                for (String key : r.files) pictures.add(map("url", key));
                mine.add(pictures);
            }
            list.add(map("question_id", q.question_id, "question_index", q.index,
                    "question_finished", r == null ? 0 : 1,
                    "is_objective", q.objective() ? 1 : 0,
                    "option_count", q.objective() ? q.options : Collections.emptyList(),
                    "question_type", q.objective() ? 1 : 2,
                    "question_raw_type", q.raw_type,
                    "question_url", questionUrl(q),
                    "question_share_url", root + "/pages/share?question_id=" + q.question_id,
                    "is_collect", school.collected(me, q),
                    "assessment_status", flag == null ? 0 : 1,
                    "assessment_flag", flag == null ? 0 : flag,
                    "left_image_count", q.objective() ? 0 : q.images - (r == null ? 0 : r.files.size()),
                    "correct_answer", r != null && q.objective() ? choices(q.correct) : Collections.emptyList(),
                    "student_answer", mine,
                    "question_modify_time", r == null ? "" : String.valueOf(seconds(r.time))));
        }
        return list;
    }

    /** Epoch seconds of a local "yyyy-MM-dd HH:mm:ss" time. */
    private static long seconds(String time) {
        return LocalDateTime.parse(time.replace(' ', 'T')).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    private Map<String, Object> result(Student me, Assignment a) {
        Map<Student, Assignment> pool = school.classPool(a);
        Map<Student, Assignment> product = school.productPool(a);
        int productRank = school.rank(product, me, school::totalRate, false);
        int submitted = school.submitters(product);
        return map("total_score_rate", (int) Math.round(school.totalRate(me, a)),
                "latest_patch_score_rate", (int) Math.round(school.latestRate(me, a)),
                "ranking", map("class_mate_count", pool.size(),
                        "submit_time_rank", school.rank(pool, me, (s, x) -> seconds(school.firstTime(s, x)), true),
                        "class_rank", school.rank(pool, me, school::totalRate, false),
                        "objective_class_rank", school.rank(pool, me, school::objectiveScore, false),
                        "same_product_class_rank_percent", productRank == 0 ? 0 : (int) Math.round(100.0 * productRank / submitted)));
    }

    private Object submit(Student me, JsonObject b) {
        Assignment a = school.assignments.get(str(b, "assignment_id"));
        if (a == null || !a.clazz.class_id.equals(str(b, "class_id")) || !a.clazz.students.contains(me.id)) {
            return map("rc", 1, "iznext", false, "nextOrder", 0, "nextAssignment", "", "msg", "作业不存在");
        }
        JsonElement answers = b.get("student_answers");
        school.submit(me, a, answers != null && answers.isJsonArray() ? answers.getAsJsonArray() : new JsonArray());
        for (Assignment next : school.published(a.clazz)) {
            if (next.order > a.order && school.finishedCount(me, next) < next.questions.size()) {
                return map("rc", 0, "iznext", true, "nextOrder", next.order, "nextAssignment", next.assignment_id, "msg", "提交成功");
            }
        }
        return map("rc", 0, "iznext", false, "nextOrder", 0, "nextAssignment", "", "msg", "提交成功");
    }

    private List<Object> reviewSubjects(Student me) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Clazz c : school.classesOf(me)) counts.putIfAbsent(c.subject, 0);
        for (Question q : school.review(me, "3")) counts.merge(q.assignment.clazz.subject, 1, Integer::sum);
        List<String> collectedSubjects = new ArrayList<>();
        for (Question q : school.review(me, "1")) collectedSubjects.add(q.assignment.clazz.subject);
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            if (e.getValue() > 0 || collectedSubjects.contains(e.getKey())) {
                rows.add(map("subject_name", e.getKey(), "question_count", e.getValue()));
            }
        }
        return rows;
    }

    private List<Object> reviewLectures(Student me, String type, String subject) {
        Map<Assignment, Integer> counts = new LinkedHashMap<>();
        for (Question q : school.review(me, type)) {
            if (q.assignment.clazz.subject.equals(subject)) counts.merge(q.assignment, 1, Integer::sum);
        }
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<Assignment, Integer> e : counts.entrySet()) {
            Clazz c = e.getKey().clazz;
            rows.add(map("class_id", c.class_id, "class_type", c.class_type, "subject_name", c.subject,
                    "assignment_order", "" + e.getKey().order, "question_count", e.getValue()));
        }
        return rows;
    }

    private Map<String, Object> reviewQuestion(Student me, Question q) {
        Record r = school.record(me, q);
        return map("question_id", q.question_id, "question_index", q.index,
                "question_url", questionUrl(q),
                "question_share_url", root + "/pages/share?question_id=" + q.question_id,
                "is_collect", school.collected(me, q),
                "correct_answer", q.objective() ? choices(q.correct) : Collections.emptyList(),
                "student_answer", r != null && q.objective() ? choices(r.choices) : Collections.emptyList());
    }

    // ---- pages the replies link to

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private String page(String name, Map<String, String> q, Student me) {
        StringBuilder b = new StringBuilder();
        switch (name) {
            case "question":
            case "share": {
                Question x = school.questions.get(q.get("question_id"));
                if (x == null) return html("题目", "<p>题目不存在</p>");
                b.append("<h3>第").append(x.index).append("题 · ").append(esc(x.raw_type)).append("</h3><p>")
                        .append(esc(x.text)).append("</p>");
                if (x.objective()) {
                    for (int i = 0; i < x.options.size(); i++) {
                        b.append("<p>").append(x.options.size() > 1 ? "(" + (i + 1) + ") " : "");
                        for (int k = 0; k < x.options.get(i); k++) b.append((char) ('A' + k)).append(" ");
                        b.append("</p>");
                    }
                }
                if (x.video) {
                    String video = root + "/files/video-" + x.question_id + ".mp4";
                    b.append("<p><a id=\"video\" href=\"").append(video).append("\" onclick=\"return app('openVideo','")
                            .append(video).append("')\">讲解视频</a></p>");
                }
                if (name.equals("question") && !x.objective()) {
                    b.append("<div id=\"images\">");
                    Record r = me == null ? null : school.record(me, x);
                    for (String key : r == null ? Collections.<String>emptyList() : r.files) {
                        String url = root + "/files/" + key;
                        b.append("<p><img src=\"").append(url).append("\" width=\"120\" onclick=\"app('openPreview',this.src)\"></p>");
                    }
                    b.append("</div><script>")
                            .append("function app(m,u){if(window.android&&android[m])android[m](u);return false;}")
                            .append("function fn_addImageForAndriod(u){var p=document.createElement('p');")
                            .append("p.innerHTML='<img width=\"120\" onclick=\"app(\\'openPreview\\',this.src)\"> <a href=\"#\">删除</a>';")
                            .append("p.firstChild.src=u;p.lastChild.onclick=function(){return app('deleteImage',u);};")
                            .append("document.getElementById('images').appendChild(p);}")
                            .append("function fn_removeImageForAndriod(u){var a=document.getElementsByTagName('img');")
                            .append("for(var i=a.length-1;i>=0;i--)if(a[i].src==u)a[i].parentNode.parentNode.removeChild(a[i].parentNode);}")
                            .append("</script>");
                } else {
                    b.append("<script>function app(m,u){if(window.android&&android[m])android[m](u);return false;}</script>");
                }
                return html("第" + x.index + "题", b.toString());
            }
            case "lecture": {
                Clazz c = school.clazz(q.get("class_id"));
                Lecture l = school.lecture(c, Integer.parseInt(q.get("order")));
                if (l == null) return html("讲义", "<p>讲义不存在</p>");
                return html("讲义", "<h3>" + esc(c.subject) + " 第" + l.order + "讲</h3><p>" + esc(l.notes) + "</p>");
            }
            case "report": {
                Clazz c = school.clazz(q.get("class_id"));
                if (me == null || !c.students.contains(me.id)) return html("学习报告", "<p>请先登录</p>");
                b.append("<h3>").append(esc(me.fullname)).append(" · ").append(esc(c.subject)).append(" 学习报告</h3>")
                        .append("<p>已上 ").append(school.held(c)).append(" / ").append(c.lectures.size()).append(" 讲</p><table>")
                        .append("<tr><th>讲次</th><th>作业</th><th>完成</th><th>正确率</th></tr>");
                for (Assignment a : school.published(c)) {
                    b.append("<tr><td>第").append(a.order).append("讲</td><td>").append(esc(a.title)).append("</td><td>")
                            .append(school.finishedCount(me, a)).append("/").append(a.questions.size()).append("</td><td>")
                            .append(Math.round(school.gainRate(me, a))).append("%</td></tr>");
                }
                return html("学习报告", b.append("</table>").toString());
            }
            default:
                return html("页面", "<p>页面不存在</p>");
        }
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body>" + body + "</body></html>";
    }
}
