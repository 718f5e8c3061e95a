package k.d.a;

/**
 * Final generic subclass of i, passing itself as i's first type argument; it adds no members.
 */
public final class a<TranscodeType> extends i<
    a<TranscodeType>, TranscodeType> {
}
