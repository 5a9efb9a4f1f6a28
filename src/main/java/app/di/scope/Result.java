package app.di.scope;

import g.p.b.f_2;
import g.p.b.j_2;

import i.m0;

/**
 * Success carries a value. Failure carries a network flag, an optional error code and an optional
 * error body. Loading carries nothing.
 */
public abstract class Result<T> {
    /**
     * The argument is ignored. Subclasses pass null.
     */
    public Result(f_2 marker) {}

    public Result() {}

    public static final class Success<T> extends Result<T> {
        public final T value;

        public Success(T value) {
            super(null);
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Compares by value only, nulls included, so two Success(null) instances are equal.
            if (!(o instanceof Result.Success)) {
                return false;
            }
            Result.Success success = (Result.Success) o;
            if (!j_2.a(value, success.value)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            T value = this.value;
            // A null value hashes to 0, which agrees with equals treating two nulls as equal.
            return value == null ? 0 : value.hashCode();
        }

        @Override
        public String toString() {
            return d.a.a.a.a.i("Success(value=").append(value).append(')').toString();
        }
    }

    /**
     * Extends the raw Result, so one Failure can stand wherever any Result<T> is expected, through
     * an unchecked conversion.
     */
    public static final class Failure extends Result {
        public final boolean isNetworkError;
        public final Integer errorCode;
        public final m0 errorBody;

        public Failure(boolean isNetworkError, Integer errorCode, m0 errorBody) {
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
            if (!j_2.a(errorCode, failure.errorCode)) {
                return false;
            }
            if (!j_2.a(errorBody, failure.errorBody)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int networkFlag = this.isNetworkError ? 1 : 0;
            // networkFlag is already 0 or 1, so the ternary leaves it unchanged. For example,
            // true, code 404 and a null body give (1*31 + 404)*31 + 0 = 13485.
            int hash = (networkFlag != 0 ? 1 : networkFlag) * 31;
            Integer code = errorCode;
            int hash2 = (hash + (code == null ? 0 : code.hashCode())) * 31;
            m0 body = errorBody;
            return hash2 + (body != null ? body.hashCode() : 0);
        }

        @Override
        public String toString() {
            return d.a.a.a.a.i("Failure(isNetworkError=").append(isNetworkError).append(", errorCode=").append(errorCode)
                    .append(", errorBody=").append(errorBody).append(')').toString();
        }
    }

    public static final class Loading extends Result {
        /**
         * Has no state and does not override equals, so instances compare by identity. Reuse
         * INSTANCE rather than creating new ones.
         */
        public static final Result.Loading INSTANCE = new Result.Loading();

        public Loading() {
            super(null);
        }
    }
}
