/*
 * Declares one callback that receives a Result.
 */
package result;

import com.fongmi.android.tv.bean.Result;

public interface ResultListener {

    void onResultReceived(Result result);
}
