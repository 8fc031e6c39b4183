package core.app.net.service.contest;

import ch.quadevel.android.models.win.WinItem;
import ch.quadevel.android.utils.HttpClientFactory;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The contest (url relative to the base URL or absolute).
 */
public interface ContestService {

    @GET
    Call<WinItem> getContest(@Url String url);

    class Factory {
        public static ContestService create() {
            return HttpClientFactory.createService(ContestService.class);
        }
    }
}
