// Stand-in for androidx.lifecycle's ViewModelKt under its shrunk name: G(viewModel) is
// viewModelScope; hands on to androidx.lifecycle.ViewModelKt.
package c.i.b;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;

public final class e_2 {
    private e_2() {
    }

    public static CoroutineScope G(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
