// Stands in for the app's server functions behind the Cloud Functions client (not served here): the report callables.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.storage.FirebaseStorage;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The server side of the two callables the app names. Each reads the race from Firestore, writes the report (exportType
 * 1 = PDF, 2 = XLSX) to Storage under "Reports/{raceID}/" and answers {"fileName": <that Storage path>}. The work runs
 * on the main thread as the Firestore reads finish.
 */
final class ServerFunctions {
    private static final String[] SEX = {"Male", "Female", "Young"};

    private ServerFunctions() {
    }

    static Task<Object> call(String name, Object data) {
        try {
            switch (name) {
                case "generateBirdReport":
                    return generateBirdReport((Map<?, ?>) data);
                case "generateResultReport":
                    return generateResultReport((Map<?, ?>) data);
                default:
                    return Tasks.forException(new FirebaseFunctionsException("NOT_FOUND", FirebaseFunctionsException.Code.NOT_FOUND, null));
            }
        } catch (RuntimeException e) {
            // A server-side failure reaches the caller here as the raw RuntimeException, for
            // example a ClassCastException from a bad argument. The Cloud Functions client instead
            // reports a server error as a FirebaseFunctionsException with code INTERNAL. Failures
            // thrown later, inside the continueWithTask steps, also pass through unwrapped as the
            // task's exception.
            return Tasks.forException(e);
        }
    }

    /**
     * The race's birds of category {@code cat} (of racer {@code uid} only, when given), sorted by owner then ring
     * number: owner, ring number, year, sex, colour, inner and outer tag.
     */
    private static Task<Object> generateBirdReport(Map<?, ?> data) {
        String raceID = (String) data.get("raceID");
        String cat = (String) data.get("cat");
        String uid = (String) data.get("uid");
        boolean pdf = ((Number) data.get("exportType")).intValue() == 1;
        DocumentReference race = FirebaseFirestore.getInstance().collection("Races").document(raceID);
        Query birds = race.collection("RaceBirds").whereEqualTo("cat", cat);
        if (uid != null) {
            birds = birds.whereEqualTo("uid", uid);
        }
        return Tasks.whenAllSuccess(race.get(), race.collection("RaceParti").get(), birds.get()).continueWithTask(task -> {
            Map<String, Object> raceData = raceData((DocumentSnapshot) task.getResult().get(0));
            Map<String, String> owners = usernames((QuerySnapshot) task.getResult().get(1));
            List<Object[]> rows = new ArrayList<>();
            for (QueryDocumentSnapshot bird : (QuerySnapshot) task.getResult().get(2)) {
                Map<String, Object> b = bird.getData();
                int sex = number(b.get("sex")).intValue();
                rows.add(new Object[]{owner(owners, b.get("uid")), text(b.get("ringNo")), number(b.get("year")).longValue(),
                        sex >= 0 && sex < SEX.length ? SEX[sex] : "", text(b.get("color")), text(b.get("ir")), text(b.get("or"))});
            }
            rows.sort(Comparator.comparing((Object[] row) -> (String) row[0]).thenComparing(row -> (String) row[1]));
            List<Object[]> numbered = new ArrayList<>();
            for (Object[] row : rows) {
                Object[] withNumber = new Object[row.length + 1];
                withNumber[0] = numbered.size() + 1;
                System.arraycopy(row, 0, withNumber, 1, row.length);
                numbered.add(withNumber);
            }
            Map<?, ?> category = (Map<?, ?>) ((Map<?, ?>) raceData.getOrDefault("cat", new HashMap<>())).get(cat);
            ReportFile report = new ReportFile("Basketing Report",
                    Arrays.asList(new String[]{"Race", text(raceData.get("name"))}, new String[]{"Club", text(raceData.get("clubName"))},
                            new String[]{"Category", category == null ? "" : text(category.get("name"))}),
                    new String[]{"Sl. No", "Owner", "Ring No", "Year", "Sex", "Colour", "Inner Tag", "Outer Tag"}, numbered);
            return store("Reports/" + raceID + "/BirdReport_" + cat + (uid == null ? "" : "_" + uid), pdf, report);
        });
    }

    /**
     * The race's accepted results (accepted == 2) of category {@code cat}, fastest first, the first {@code limit}:
     * position, owner, ring number ("ringNo/year" when ringYear), distance in km, time taken ("mins": minutes with 2
     * decimals, "hrs": HH:MM:SS), velocity in m/min (stored m/s x 60) with decimalVelocity decimals and, when point is
     * above 0, points: point for the first, one less for each place after, never below 0.
     */
    private static Task<Object> generateResultReport(Map<?, ?> data) {
        String raceID = (String) data.get("raceID");
        String cat = (String) data.get("cat");
        boolean pdf = ((Number) data.get("exportType")).intValue() == 1;
        boolean ringYear = Boolean.TRUE.equals(data.get("ringYear"));
        boolean minutes = "mins".equals(data.get("timeTakenUnit"));
        int decimalVelocity = number(data.get("decimalVelocity")).intValue();
        int point = number(data.get("point")).intValue();
        DocumentReference race = FirebaseFirestore.getInstance().collection("Races").document(raceID);
        Query results = race.collection("Results").whereEqualTo("accepted", 2).whereEqualTo("cat", cat)
                .orderBy("velocity", Query.Direction.DESCENDING).limit(number(data.get("limit")).longValue());
        return Tasks.whenAllSuccess(race.get(), race.collection("RaceParti").get(), race.collection("RaceBirds").get(), results.get())
                .continueWithTask(task -> {
                    raceData((DocumentSnapshot) task.getResult().get(0));
                    Map<String, String> owners = usernames((QuerySnapshot) task.getResult().get(1));
                    Map<String, Map<String, Object>> birds = new HashMap<>();
                    for (QueryDocumentSnapshot bird : (QuerySnapshot) task.getResult().get(2)) {
                        birds.put(bird.getId(), bird.getData());
                    }
                    List<Object[]> rows = new ArrayList<>();
                    for (QueryDocumentSnapshot result : (QuerySnapshot) task.getResult().get(3)) {
                        Map<String, Object> r = result.getData();
                        Map<String, Object> bird = birds.get(text(r.get("birdID")));
                        String ring = bird == null ? "" : text(bird.get("ringNo"));
                        if (bird != null && ringYear) {
                            ring += "/" + number(bird.get("year")).longValue();
                        }
                        long seconds = number(r.get("totalTime")).longValue();
                        Object time = minutes ? BigDecimal.valueOf(seconds).divide(BigDecimal.valueOf(60), 2, RoundingMode.HALF_UP)
                                : String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
                        int position = rows.size() + 1;
                        Object[] row = {position, owner(owners, r.get("uid")), ring,
                                BigDecimal.valueOf(number(r.get("distance")).doubleValue() / 1000).setScale(3, RoundingMode.HALF_UP), time,
                                BigDecimal.valueOf(number(r.get("velocity")).doubleValue() * 60).setScale(decimalVelocity, RoundingMode.HALF_UP),
                                Math.max(point - position + 1, 0)};
                        rows.add(point > 0 ? row : Arrays.copyOf(row, row.length - 1));
                    }
                    String[] columns = {"Position", "Owner", "Ring No", "Distance (Km)", minutes ? "Time (mins)" : "Time (hh:mm:ss)",
                            "Velocity (" + text(data.get("velocityUnit")) + ")", "Points"};
                    ReportFile report = new ReportFile("Race Result",
                            Arrays.asList(new String[]{"Club", text(data.get("clubName"))}, new String[]{"Race", text(data.get("raceName"))},
                                    new String[]{"Location", text(data.get("raceLocation"))}, new String[]{"Category", text(data.get("catDisplay"))},
                                    new String[]{"Total Birds", String.valueOf(number(data.get("totalBirds")).longValue())}),
                            point > 0 ? columns : Arrays.copyOf(columns, columns.length - 1), rows);
                    return store("Reports/" + raceID + "/ResultReport_" + cat, pdf, report);
                });
    }

    private static Map<String, Object> raceData(DocumentSnapshot race) throws FirebaseFunctionsException {
        if (race.getData() == null) {
            throw new FirebaseFunctionsException("Race not found", FirebaseFunctionsException.Code.NOT_FOUND, null);
        }
        return race.getData();
    }

    /** RaceParti uid to username. */
    private static Map<String, String> usernames(QuerySnapshot racers) {
        Map<String, String> names = new HashMap<>();
        for (QueryDocumentSnapshot racer : racers) {
            names.put(racer.getId(), text(racer.getData().get("username")));
        }
        return names;
    }

    /** The racer's username, or the uid itself for one no longer in RaceParti. */
    private static String owner(Map<String, String> owners, Object uid) {
        return owners.getOrDefault(text(uid), text(uid));
    }

    private static String text(Object value) {
        return value == null ? "" : value.toString();
    }

    private static Number number(Object value) {
        return value instanceof Number ? (Number) value : 0;
    }

    /** Writes the report to Storage at path + ".pdf" / ".xlsx" and answers {"fileName": that path}. */
    private static Task<Object> store(String path, boolean pdf, ReportFile report) throws Exception {
        String fileName = path + (pdf ? ".pdf" : ".xlsx");
        byte[] bytes = pdf ? report.pdf() : report.xlsx();
        Map<String, Object> answer = new HashMap<>();
        answer.put("fileName", fileName);
        return FirebaseStorage.getInstance().getReference().child(fileName).putBytes(bytes)
                .continueWithTask(upload -> upload.isSuccessful() ? Tasks.<Object>forResult(answer) : Tasks.<Object>forException(upload.getException()));
    }
}
