package weather.app.core.network.api;

import ch.quadevel.android.models.TextPrognosisModel;
import ch.quadevel.android.utils.HttpClientFactory;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The text prognoses (url relative to the base URL or absolute).
 */
public interface TextPrognosisApi {

    @GET
    Call<List<TextPrognosisModel>> getTextPrognosis(@Url String url);

    class Client {
        public static TextPrognosisApi instance() {
            return HttpClientFactory.createService(TextPrognosisApi.class);
        }
    }
}
