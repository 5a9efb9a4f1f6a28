/*
 * Models the outcome of a request in three forms. Success carries a value; Failure carries a
 * network-error flag, an HTTP code and an error body; Loading is a single shared state. Success
 * and Failure compare and hash by their fields, so two results built from equal parts are equal.
 * Loading is reached through Loading.INSTANCE or the generic Loading() method.
 */
package app.di.scope;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

public abstract class Result<T> {
    /**
     * Subclasses call super(null), which picks this overload; the marker argument is ignored.
     */
    public Result(DefaultConstructorMarker marker) {}

    public Result() {}

    public static final class Success<T> extends Result<T> {
        public final T value;

        public Success(T value) {
            super(null);
            this.value = value;
        }

        public T getValue() {
            return value;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Result.Success)) {
                return false;
            }
            Result.Success success = (Result.Success) o;
            if (!Intrinsics.areEqual(value, success.value)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            T value = this.value;
            // A null value hashes to 0, which matches equals, where Intrinsics.areEqual treats two
            // nulls as equal.
            return value == null ? 0 : value.hashCode();
        }

        @Override
        public String toString() {
            return new StringBuilder("Success(value=").append(value).append(')').toString();
        }
    }

    /**
     * Takes the type argument of the place it stands in, so one Failure fits any Result<T>, in
     * Kotlin too (a raw Result does not).
     */
    public static final class Failure<T> extends Result<T> {
        public final boolean isNetworkError;
        /**
         * Boxed and nullable, so a Failure can carry no status code at all; equals and hashCode
         * both handle null.
         */
        public final Integer errorCode;
        public final ResponseBody errorBody;

        public Failure(boolean isNetworkError, Integer errorCode, ResponseBody errorBody) {
            super(null);
            this.isNetworkError = isNetworkError;
            this.errorCode = errorCode;
            this.errorBody = errorBody;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Result.Failure)) {
                return false;
            }
            Result.Failure failure = (Result.Failure) o;
            if (isNetworkError != failure.isNetworkError) {
                return false;
            }
            if (!Intrinsics.areEqual(errorCode, failure.errorCode)) {
                return false;
            }
            if (!Intrinsics.areEqual(errorBody, failure.errorBody)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int networkFlag = this.isNetworkError ? 1 : 0;
            // The flag counts 1 when true and 0 when false before multiplying. For example,
            // isNetworkError false, errorCode 404 and errorBody null give (0 * 31 + 404) * 31 + 0
            // = 12524.
            int hash = (networkFlag != 0 ? 1 : networkFlag) * 31;
            Integer code = errorCode;
            int hash2 = (hash + (code == null ? 0 : code.hashCode())) * 31;
            ResponseBody body = errorBody;
            return hash2 + (body != null ? body.hashCode() : 0);
        }

        @Override
        public String toString() {
            return new StringBuilder("Failure(isNetworkError=").append(isNetworkError).append(", errorCode=").append(errorCode)
                    .append(", errorBody=").append(errorBody).append(')').toString();
        }
    }

    /**
     * A raw subclass with a private constructor, so INSTANCE is the only Loading there is and an
     * identity check finds it.
     */
    public static final class Loading extends Result {
        public static final Result.Loading INSTANCE = new Result.Loading();

        private Loading() {
            super(null);
        }
    }

    /**
     * Loading.INSTANCE as a Result of any type: Kotlin writes it Result.Loading().
     */
    @SuppressWarnings("unchecked")
    public static <T> Result<T> Loading() {
        // The unchecked cast never fails at runtime, because generics are erased and Loading holds
        // no value of T.
        return (Result<T>) Loading.INSTANCE;
    }
}
