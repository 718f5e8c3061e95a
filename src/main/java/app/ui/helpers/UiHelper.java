/*
 * Stateless static helpers that assemble strings, fill SparseArrays and sets, write to Log, and
 * wrap Kotlin Intrinsics null checks around Android lookups such as a fragment's activity-scoped
 * ViewModelStore and factory. Nothing is kept between calls, and each method works only on its
 * arguments. Many methods append to a StringBuilder the caller passes in and then return its
 * contents, so that builder keeps the added text and reusing it makes the text accumulate. The
 * null-checking helpers take the check's message from the caller and throw when the checked value
 * is null. The final eight methods only forward to earlier helpers under other names.
 */
package app.ui.helpers;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.dranolix.loftmanager.model.TPreference;
import com.dranolix.loftmanager.model.races.CatModel;
import com.dranolix.loftmanager.model.races.RaceModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Shared helpers for building strings, logging and null checks.
 */
public class UiHelper {

    /**
     * Java string concatenation renders null as "null", so concat("a", null) gives "anull" rather
     * than throwing.
     */
    public static String concat(String a, String b) {
        return a + b;
    }

    /**
     * The char is appended as a character, not as its numeric code, so concat("x", '7') gives
     * "x7".
     */
    public static String concat(String a, char b) {
        return a + b;
    }

    /**
     * Builds a new TPreference on every call and returns whatever getTD yields, with nothing
     * cached here.
     */
    public static long getTime(Context context) {
        TPreference tPreference = new TPreference(context);
        return tPreference.getTD();
    }

    public static String concat(String a, int b) {
        return a + b;
    }

    public static String concat(String a, long b) {
        return a + b;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Mutates the caller's builder: with a holding "A", b "B" and c "C", the result is "ABC" and a
     * now also holds "ABC", so a second call with the same builder repeats the earlier text.
     */
    public static String concat(StringBuilder a, String b, String c) {
        return a.append(b).append(c).toString();
    }

    public static String concat(StringBuilder a, String b, String c, String d) {
        return a.append(b).append(c).append(d).toString();
    }

    public static String concat(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d).toString();
    }

    /**
     * The int is appended in decimal, so a builder holding "n=", 5 and "!" gives "n=5!", and the
     * builder keeps that text.
     */
    public static String concat(StringBuilder sb, int value, String shtr) {
        return sb.append(value).append(shtr).toString();
    }

    public static String concat(String a, Uri b) {
        return a + b;
    }

    /**
     * The object goes through String.valueOf, so its toString is used and null becomes "null".
     */
    public static String concatObject(String a, Object b) {
        return a + b;
    }

    public static String concat(String a, Fragment fragment, String b) {
        return a + fragment + b;
    }

    /**
     * Returns the builder rather than a String so the caller can keep appending; ("a", 1, "b")
     * yields a builder holding "a1b".
     */
    public static StringBuilder newBuilder(String codeApi, int superCode, String code) {
        return new StringBuilder().append(codeApi).append(superCode).append(code);
    }

    /**
     * Despite the concat name, this overload returns an unfinished StringBuilder, not a String.
     */
    public static StringBuilder concat(String codeApi, int superCode, String code, int superCode1, String code1) {
        return new StringBuilder().append(codeApi).append(superCode).append(code).append(superCode1).append(code1);
    }

    public static String concat(String a, int b, String c) {
        return a + b + c;
    }

    public static StringBuilder newBuilder(char c) {
        return new StringBuilder().append(c);
    }

    /**
     * The view is only null-checked (throwing with message as the text) and is never read; the
     * builder holds text alone.
     */
    public static StringBuilder newBuilder(TextView view, String message, String text) {
        Intrinsics.checkNotNullExpressionValue(view, message);
        return new StringBuilder().append(text);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder newBuilder(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder newBuilder(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    /**
     * The capacity is only the initial buffer size, and longer text still fits because the builder
     * grows; a negative capacity throws NegativeArraySizeException.
     */
    public static String concatWithCapacity(int capacity, String text, int value) {
        return new StringBuilder(capacity).append(text).append(value).toString();
    }

    public static String concatWithCapacity(int capacity, String a, int b, String c, int d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d).toString();
    }

    /**
     * Arrays.copyOf keeps the first count arguments or pads with nulls past the array's end: args
     * {1, 2, 3}, count 2 and "%d-%d" give "1-2". A negative count throws, and a pattern needing
     * more arguments than supplied throws MissingFormatArgumentException.
     */
    public static String format(Object[] args, int count, String pattern, String message) {
        String formatted = String.format(pattern, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(formatted, message);
        return formatted;
    }

    /**
     * Throws when the LiveData currently holds null, including before any value has been set;
     * otherwise returns the value as an Object for the caller to cast.
     */
    public static Object getLiveData(LiveData liveData, String exsFindLiveData) {
        Object value = liveData.getValue();
        Intrinsics.checkNotNull(value);
        Intrinsics.checkNotNullExpressionValue(value, exsFindLiveData);
        return value;
    }

    /**
     * requireActivity throws if the fragment is not attached; the returned store belongs to the
     * activity, so view models obtained from it are shared by fragments of that activity.
     */
    public static ViewModelStore getViewStore(Fragment fragment, String exViewStore, String endExViewStore) {
        ComponentActivity temp = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(temp, exViewStore);
        ViewModelStore store = temp.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, endExViewStore);
        return store;
    }

    /**
     * Same attachment rule as getViewStore; returns the activity's default factory, which pairs
     * with that activity-scoped store.
     */
    public static ViewModelProvider.Factory getViewProvider(Fragment fragment, String exViewProvider, String endExViewProvider) {
        ComponentActivity temp = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(temp, exViewProvider);
        ViewModelProvider.Factory factory = temp.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, endExViewProvider);
        return factory;
    }

    /**
     * The lang argument is used as a color resource id and resolved against the fragment's
     * context, which throws if the fragment is detached.
     */
    public static void setTextColor(Fragment fragment, int lang, TextView txtColumnName) {
        txtColumnName.setTextColor(ContextCompat.getColor(fragment.requireContext(), lang));
    }

    /**
     * Each put replaces any value already under that key, and both strings are wrapped in
     * immutable one-element lists; if textKey equals dateTimeKey, the date-time entry wins because
     * it is written last.
     */
    public static void setEditText(SparseArray array, int listKey, List list, String exText, int textKey,
                                   String exChoosedDateTime, int dateTimeKey) {
        array.put(listKey, list);
        array.put(textKey, Collections.singletonList(exText));
        array.put(dateTimeKey, Collections.singletonList(exChoosedDateTime));
    }

    /**
     * Keys are written in argument order, so on duplicate keys the later string replaces the
     * earlier one.
     */
    public static void putSingletons(String first, SparseArray array, int firstKey, String second, int secondKey,
                                     String third, int thirdKey, String fourth, int fourthKey) {
        array.put(firstKey, Collections.singletonList(first));
        array.put(secondKey, Collections.singletonList(second));
        array.put(thirdKey, Collections.singletonList(third));
        array.put(fourthKey, Collections.singletonList(fourth));
    }

    /**
     * The third argument is the tag; the message is the string followed by the int, so ("d", 3,
     * tag) logs "d3".
     */
    public static void newLogD(String date, int typePreference, String keyDateForRequestHash) {
        Log.d(keyDateForRequestHash, date + typePreference);
    }

    /**
     * Appends the list size to the caller's builder and shows the whole builder, so repeated calls
     * with one builder leave earlier counts in the displayed text.
     */
    public static void newLogV(ArrayList userRequest, StringBuilder requestLogLeds, TextView countIdRefTv) {
        requestLogLeds.append(userRequest.size());
        countIdRefTv.setText(requestLogLeds.toString());
    }

    /**
     * Only appends the four strings, in order and with no separators, and writes nothing to Log.
     */
    public static void newLogD(StringBuilder userLogStringBuilder, String userId, String loftId, String date, String date1) {
        userLogStringBuilder.append(userId);
        userLogStringBuilder.append(loftId);
        userLogStringBuilder.append(date);
        userLogStringBuilder.append(date1);
    }

    /**
     * Logs the builder contents with valueFinal as the tag; the text stays in the builder
     * afterwards.
     */
    public static void newLogW(StringBuilder userLogStringBuilder, String userId, String loftId, String date, String valueFinal) {
        userLogStringBuilder.append(userId);
        userLogStringBuilder.append(loftId);
        userLogStringBuilder.append(date);
        Log.w(valueFinal, userLogStringBuilder.toString());
    }

    public static void newLogD(StringBuilder userLogStringBuilder, Fragment fragment, String valueFinal) {
        userLogStringBuilder.append(fragment);
        Log.d(valueFinal, userLogStringBuilder.toString());
    }

    /**
     * Returns the builder unshown so the caller can add buttons before creating or showing the
     * dialog.
     */
    public static AlertDialog.Builder createMessageDialog(Context context, String textMessage) {
        return new AlertDialog.Builder(context).setMessage(textMessage);
    }

    /**
     * Integer arithmetic: the product is taken first and division truncates toward zero, so (7, 3,
     * 2, 1) gives 21 / 2 = 10, plus 1 = 11. A zero divisor throws ArithmeticException and a large
     * product can overflow int before dividing.
     */
    public static int formatString(int a, int b, int divisor, int offset) {
        return a * b / divisor + offset;
    }

    /**
     * Shifts a by b, scales and offsets: (5, 3, 10, 1) gives (5 - 3) * 10 + 1 = 21.
     */
    public static float getPercent(float a, float b, float top, float bot) {
        return (a - b) * top + bot;
    }

    /**
     * A HashSet ignores duplicates, so the set grows by fewer than four when some strings are
     * equal or already present.
     */
    public static void newJournalWarm(HashSet langKey, String a, String b, String c, String d) {
        langKey.add(a);
        langKey.add(b);
        langKey.add(c);
        langKey.add(d);
    }

    /**
     * Throws with message when the bundle is null; the class loader set here stays on the bundle
     * for later reads.
     */
    public static boolean containsKey(Bundle bundle, String message, Class type, String key) {
        Intrinsics.checkNotNullParameter(bundle, message);
        // Values may be custom parcelables, so the bundle needs the class's loader first
        bundle.setClassLoader(type.getClassLoader());
        return bundle.containsKey(key);
    }

    /**
     * toIntOrNull returns null for empty, non-numeric or out-of-range text: "42" gives 42 and
     * "4.2" gives null. A null getText becomes the string "null" and thus also yields null.
     */
    public static Integer parseInteger(TextInputEditText text, String message) {
        Intrinsics.checkNotNullExpressionValue(text, message);
        return StringsKt.toIntOrNull(String.valueOf(text.getText()));
    }

    /**
     * The list is only null-checked; the result is always a new, empty ArrayList.
     */
    public static ArrayList newList(List list, String message) {
        Intrinsics.checkNotNullExpressionValue(list, message);
        return new ArrayList<>();
    }

    /**
     * Both groups are null-checked, but only the first group's context is used to obtain the
     * inflater.
     */
    public static LayoutInflater getViewText(ViewGroup hey, String viewString, ViewGroup andexViewString, String exViewString) {
        Intrinsics.checkNotNullParameter(hey, viewString);
        Intrinsics.checkNotNullParameter(andexViewString, exViewString);
        return LayoutInflater.from(hey.getContext());
    }

    /**
     * Appends the model's id reference and then s to the caller's builder, which keeps the added
     * text.
     */
    public static String getSuperCatRefName(CatModel visitor, StringBuilder leds, String s) {
        leds.append(visitor.getIdRef());
        leds.append(s);
        return leds.toString();
    }

    /**
     * getName gives the binary name, so a nested class appears with a $ between outer and inner
     * names.
     */
    public static String modelClassName(Class type, StringBuilder classString) {
        classString.append(type.getName());
        return classString.toString();
    }

    public static String modelClassName(Class type, StringBuilder classString, String strClass) {
        classString.append(type.getName());
        classString.append(strClass);
        return classString.toString();
    }

    /**
     * Appends the parser's description of its current position, then writeValue, to the caller's
     * builder.
     */
    public static String getTables(XmlPullParser parser, StringBuilder drawImage, String writeValue) {
        drawImage.append(parser.getPositionDescription());
        drawImage.append(writeValue);
        return drawImage.toString();
    }

    /**
     * Iterates the entries of the map returned by getCat, in that map's own order.
     */
    public static Iterator getTables(RaceModel raceModel) {
        return raceModel.getCat().entrySet().iterator();
    }

    // The names the race clock's stop listener (RaceStatusClickListener), my tag photos (MyRequestFragment,
    // MyRequestFragmentArgs) and result details (ResultDetailsFragmentArgs) call the helpers above by
    public static long getStoredTimeDelta(Context context) {
        return getTime(context);
    }

    public static boolean bundleHasKey(Bundle bundle, String message, Class type, String key) {
        return containsKey(bundle, message, type, key);
    }

    public static StringBuilder newBuilderFromString(String text) {
        return newBuilder(text);
    }

    public static String appendCatId(CatModel visitor, StringBuilder leds, String s) {
        return getSuperCatRefName(visitor, leds, s);
    }

    public static Iterator catEntryIterator(RaceModel raceModel) {
        return getTables(raceModel);
    }

    public static String appendIntAndString(StringBuilder sb, int value, String text) {
        return concat(sb, value, text);
    }

    public static String appendClassNameWithSuffix(Class type, StringBuilder classString, String strClass) {
        return modelClassName(type, classString, strClass);
    }

    /** parseInteger under the name the result report form reads its numbers by. */
    public static Integer parseTextAsInteger(TextInputEditText text, String message) {
        return parseInteger(text, message);
    }
}
