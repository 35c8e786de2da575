/*
 * Registry of transcoders keyed by a source class and a target class, searched in registration
 * order. register appends entries. findTranscodeTypes and getTranscoder both return early when the
 * target is already a supertype of the source; otherwise they scan the entries with
 * TranscoderEntry.matches. All three methods lock on the model.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class FeedbackQuestionModel {

    public final List<TranscoderEntry<?, ?>> feedbackQuestionPresenterInterface = new ArrayList<>();

    public synchronized <Z, R> void register(
            @NonNull Class<Z> dataClass, @NonNull Class<R> transcodeClass,
            @NonNull FeedbackPresenterInterface<Z, R> transcoder) {
        feedbackQuestionPresenterInterface.add(
                new TranscoderEntry<>(dataClass, transcodeClass, transcoder));
    }

    @NonNull
    public synchronized <Z, R> List<Class<R>> findTranscodeTypes(@NonNull Class<Z> dataClass,
                                                                 @NonNull Class<R> transcodeClass) {
        List<Class<R>> transcodeClasses = new ArrayList<>();
        // The source can already be used as the target, so the result holds only the target class.
        if (transcodeClass.isAssignableFrom(dataClass)) {
            transcodeClasses.add(transcodeClass);
            return transcodeClasses;
        }
        // The requested target is added once for each matching entry, so two matches give a
        // two-element list of the same class and no match gives an empty list.
        for (TranscoderEntry<?, ?> entry : feedbackQuestionPresenterInterface) {
            if (entry.matches(dataClass, transcodeClass)) {
                transcodeClasses.add(transcodeClass);
            }
        }
        return transcodeClasses;
    }

    @NonNull
    public synchronized <Z, R> FeedbackPresenterInterface<Z, R> getTranscoder(
            @NonNull Class<Z> dataClass, @NonNull Class<R> transcodeClass) {
        if (transcodeClass.isAssignableFrom(dataClass)) {
            // In this identity case UnitTranscoder is returned even when a transcoder was
            // registered for the same pair.
            return UnitTranscoder.get();
        }
        // The first registered match wins, and a later registration for overlapping classes is
        // used only when no earlier entry matches.
        for (TranscoderEntry<?, ?> entry : feedbackQuestionPresenterInterface) {
            if (entry.matches(dataClass, transcodeClass)) {
                @SuppressWarnings("unchecked")
                FeedbackPresenterInterface<Z, R> result = (FeedbackPresenterInterface<Z, R>) entry.transcoder;
                return result;
            }
        }
        throw new IllegalArgumentException(
                "No transcoder registered to transcode from " + dataClass + " to " + transcodeClass);
    }

    public static final class TranscoderEntry<Z, R> {
        public final Class<Z> dataClass;
        public final Class<R> transcodeClass;
        public final FeedbackPresenterInterface<Z, R> transcoder;

        public TranscoderEntry(@NonNull Class<Z> dataClass, @NonNull Class<R> transcodeClass,
                               @NonNull FeedbackPresenterInterface<Z, R> transcoder) {
            this.dataClass = dataClass;
            this.transcodeClass = transcodeClass;
            this.transcoder = transcoder;
        }

        /**
         * The entry's source must be a supertype of the requested source, and the requested target
         * a supertype of the entry's target. An entry for Object to String matches a request for
         * Integer to CharSequence, but not one for Integer to StringBuilder.
         */
        public boolean matches(@NonNull Class<?> dataClass, @NonNull Class<?> transcodeClass) {
            return this.dataClass.isAssignableFrom(dataClass) && transcodeClass.isAssignableFrom(
                    this.transcodeClass);
        }
    }
}
