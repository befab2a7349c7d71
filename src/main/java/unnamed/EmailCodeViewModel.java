package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The code-verify screen's view model: one value a digit of the six-digit e-mail code. A verify
 * link opened on MBEmailVerifyActivity posts its code here digit by digit; the activity's
 * observers put each digit into its input.
 */
public final class EmailCodeViewModel extends ViewModel {
    public final MutableLiveData<Integer> codeDigit1 = new MutableLiveData<>();
    public final MutableLiveData<Integer> codeDigit2 = new MutableLiveData<>();
    public final MutableLiveData<Integer> codeDigit3 = new MutableLiveData<>();
    public final MutableLiveData<Integer> codeDigit4 = new MutableLiveData<>();
    public final MutableLiveData<Integer> codeDigit5 = new MutableLiveData<>();
    public final MutableLiveData<Integer> codeDigit6 = new MutableLiveData<>();
}
