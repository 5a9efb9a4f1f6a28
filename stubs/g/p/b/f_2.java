// Stand-in for Kotlin's DefaultConstructorMarker under its shrunk name: the ignored last argument
// of synthetic default-argument constructors (see app.di.scope.Result).
package g.p.b;

public final class f_2 {
    private f_2() {
    }
}
