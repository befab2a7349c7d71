/*
 * Retrofit interface that POSTs a request body to a relative path given per call and yields a
 * CommonlibResponse.
 */
package unnamed;

import com.synelix.commonlib.protocal.CommonlibResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface KibanaService {
    @POST("{pathname}")
    Call<CommonlibResponse> kibanaLog(@Path("pathname") String param, @Body RequestBody body);
}
