package co.uk.milato.gunboatgod.enums;

import java.util.function.ToIntFunction;

/** Maps a wire number back to the constant that holds it, for every enum in this package. */
final class WireNumbers {
    private WireNumbers() {
    }

    static <E extends Enum<E>> E find(Class<E> type, ToIntFunction<E> value, int number) {
        for (E constant : type.getEnumConstants()) {
            if (value.applyAsInt(constant) == number) {
                return constant;
            }
        }
        throw new IllegalArgumentException("No " + type.getSimpleName() + " has the number " + number);
    }
}
