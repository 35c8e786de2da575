/*
 * Holds a request's result: body text, a header map in which each key can have several values, and
 * a status code.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public class RequestResponse {

    public Map<String, List<String>> headers;

    public String body;
    /**
     * -1010 is only the field default; the one constructor always overwrites it with the given
     * code.
     */
    public int statusCode = -1010;


    public RequestResponse(String body, Map<String, List<String>> headers, int statusCode) {
        this.body = body;
        this.headers = headers;
        this.statusCode = statusCode;
    }

    public int getStatusCode(){
        return statusCode;
    }
    public String getBody(){
        return body;
    }

    /**
     * Returns null both when no header map was given and when the key is absent, so callers cannot
     * tell the two apart.
     */
    public List<String> getHeader(String key) {
        Map<String, List<String>> headers = this.headers;
        if (headers != null) {
            return headers.get(key);
        }
        return null;
    }
}
