/*
 * Static helpers that each build a string or value from their arguments and return it; several
 * append into a StringBuilder the caller passes, so that builder is changed and its whole
 * contents, earlier text included, come back.
 */
package app.ui.helpers;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;

import p.a.a.a.d0;
import p.a.a.a.w0.e.q;
import p.a.a.a.w0.e.z.b;
import p.a.a.a.w0.m.e1;
import p.a.a.a.w0.m.m1.i;
import p.a.a.a.w0.m.m1.l;
import p.x.d.j;
import p.x.d.v_2;

/**
 * Outline helpers of UiHelper that build strings for library internals (kotlin-reflect descriptors, Firestore's
 * mapper, a JSON reader, a protobuf builder). Nothing calls them and their types exist in no served package, so this
 * file stays out of the build.
 */
public class UiHelperOutlines {

    /**
     * append(Object) puts the string form of type between a and b.
     */
    public static StringBuilder newBuilder(String a, i type, String b) {
        return new StringBuilder().append(a).append(type).append(b);
    }

    public static StringBuilder newBuilder(String a, l type, String b) {
        return new StringBuilder().append(a).append(type).append(b);
    }

    public static boolean getShiftEnd(d0.a request) {
        return e1.g(request.L().H().d());
    }

    /**
     * The Boolean is unboxed on return, so a null from d throws NullPointerException there.
     */
    public static boolean getFlag(b.b_2 flag, int value, String message) {
        Boolean result = flag.d(value);
        j.d(result, message);
        return result;
    }

    /**
     * The builder is seeded from first, then second is applied before l() produces the returned q.
     */
    public static q merge(q first, q second) {
        q.c builder = q.x(first);
        builder.j(second);
        return builder.l();
    }

    public static String modelClassName(i modelLeds, StringBuilder classString) {
        classString.append(v_2.a(modelLeds.getClass()));
        return classString.toString();
    }

    public static String modelClassName(l modelLeds, StringBuilder classString) {
        classString.append(v_2.a(modelLeds.getClass()));
        return classString.toString();
    }

    public static String appendLabel(RecyclerView view, StringBuilder builder) {
        builder.append(view.A());
        return builder.toString();
    }

    /**
     * p() is appended before g(), so an IOException from g() leaves p()'s text already in builder.
     */
    public static String appendReaderState(k.h.f.a.a reader, StringBuilder builder) throws IOException {
        builder.append(reader.p());
        builder.append(reader.g());
        return builder.toString();
    }

    /**
     * The failure is returned, not thrown; for a String value the message is "java.lang.String"
     * then suffix, after anything builder already held.
     */
    public static RuntimeException newFailure(Object value, StringBuilder builder, String suffix, k.h.d.y.o0.k_2.c code) {
        builder.append(value.getClass().getName());
        builder.append(suffix);
        return k.h.d.y.o0.k_2.b(code, builder.toString());
    }
}
