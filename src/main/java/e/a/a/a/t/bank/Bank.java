/*
 * Pairs a bank's name with a logo resource id as a value type, and equality and hashing use both
 * fields. name is checked non-null on construction, so hashCode can call name.hashCode without a
 * guard.
 */
package e.a.a.a.t.bank;

import kotlin.jvm.internal.Intrinsics;

public final class Bank {
    public final String name;
    public final int logoResId;

    public Bank(String name, int logoResId) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.logoResId = logoResId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Bank)) {
            return false;
        }
        Bank bank = (Bank) obj;
        return Intrinsics.areEqual(this.name, bank.name) && this.logoResId == bank.logoResId;
    }

    public int hashCode() {
        // Example: name "A" (hash 65) with logoResId 1 gives 65 * 31 + 1 = 2016.
        return (this.name.hashCode() * 31) + this.logoResId;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("Bank(name=");
        builder.append(this.name);
        builder.append(", logoResId=");
        builder.append(this.logoResId);
        builder.append(')');
        return builder.toString();
    }
}
