package unnamed;

/** One request made by HttpUtil: what failed, for a RequestCallback's requestFailure. */
public class HttpCall {
    public final String url;

    public HttpCall(String url) {
        this.url = url;
    }
}
