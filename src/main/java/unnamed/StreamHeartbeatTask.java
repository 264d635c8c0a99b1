/*
 * Sends one heartbeat for a stream session and acts on the reply. It POSTs the device id as JSON
 * to baseUrl plus /streams/heartbeat with a bearer token. A successful reply hands its "share"
 * object to an ActionTask on the session's handler. A 403 whose code starts with source_share_
 * posts a mode-1 copy of this task, and a 401 refreshes the token and sends again.
 */
package unnamed;

import android.util.Log;

import org.json.JSONObject;

// Mode 0 sends a heartbeat; any other mode runs the session callback.
public final class StreamHeartbeatTask implements Runnable {
    public final int mode;
    public final StreamHeartbeat session;

    public StreamHeartbeatTask(StreamHeartbeat streamHeartbeat, int i) {
        this.mode = i;
        this.session = streamHeartbeat;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                StreamHeartbeat streamHeartbeat = this.session;
                ge2 response;
                try {
                    // The JSON body is built by concatenation, so a device id of abc gives
                    // {"device_id":"abc"}.
                    pd2 requestBody = RequestBodies.create("{\"device_id\":\"" + streamHeartbeat.deviceId + "\"}", streamHeartbeat.jsonMediaType);
                    RequestBuilder requestBuilder = new RequestBuilder();
                    requestBuilder.url(streamHeartbeat.baseUrl + "/streams/heartbeat");
                    requestBuilder.header("X-Dorromex-Capabilities", "source-sharing-v1");
                    requestBuilder.header("Authorization", "Bearer " + streamHeartbeat.accessToken);
                    requestBuilder.method("POST", requestBody);
                    // Any exception while building or sending is logged and the task ends, with no
                    // response left to close.
                    response = new HttpCall(streamHeartbeat.httpClient, requestBuilder.build()).execute();
                } catch (Exception e) {
                    Logs.logMessage("Heartbeat error: ", e.getMessage(), "StreamHeartbeat");
                    return;
                }
                try {
                    if (response.f()) {
                        Object optJSONObject;
                        try {
                            ResponseContent content = response.w;
                            // A missing body is read as "{}", so optJSONObject yields null and
                            // nothing is posted.
                            optJSONObject = new JSONObject(content != null ? content.readText() : "{}").optJSONObject("share");
                        } catch (Throwable cause) {
                            optJSONObject = new ResponseFailure(cause);
                        }
                        // A failed read or parse is wrapped in ResponseFailure and then treated
                        // like an absent object.
                        JSONObject jSONObject = (JSONObject) (optJSONObject instanceof ResponseFailure ? null : optJSONObject);
                        if (jSONObject != null) {
                            streamHeartbeat.handler.post(new ActionTask(streamHeartbeat.options, 29, jSONObject));
                        }
                    } else {
                        // Any value other than 403 or 401 is only logged, with no retry.
                        int i = response.t;
                        if (i == 403) {
                            // Forbidden: run the callback when the error code is a source-sharing one
                            Object obj;
                            try {
                                ResponseContent content = response.w;
                                // The code field falls back to "{}" parsing the same way as the
                                // success branch, so a missing body gives an empty code.
                                obj = new JSONObject(content != null ? content.readText() : "{}").optString("code");
                            } catch (Throwable cause) {
                                obj = new ResponseFailure(cause);
                            }
                            String str = (String) (obj instanceof ResponseFailure ? null : obj);
                            if (str != null && StringPrefix.startsWith(str, "source_share_", false)) {
                                // Posting a mode-1 task runs session.callback on the handler
                                // instead of on the current thread.
                                streamHeartbeat.handler.post(new StreamHeartbeatTask(streamHeartbeat, 1));
                            }
                        } else if (i == 401) {
                            Log.d("StreamHeartbeat", "Access token expired, attempting refresh");
                            // A failed refresh ends the attempt without sending again.
                            if (streamHeartbeat.refreshToken()) {
                                streamHeartbeat.sendHeartbeat();
                            }
                        } else {
                            Log.w("StreamHeartbeat", "Heartbeat failed: " + i);
                        }
                    }
                } catch (Throwable th) {
                    // On a throwable during handling, the response is closed with that throwable
                    // attached and rethrown. Exceptions are then logged, and other throwables such
                    // as Errors leave run.
                    try {
                        Closeables.closeSuppressed(response, th);
                        throw th;
                    } catch (Exception e) {
                        Logs.logMessage("Heartbeat error: ", e.getMessage(), "StreamHeartbeat");
                        return;
                    }
                }
                try {
                    // Reached only when handling did not throw, so the response is closed exactly
                    // once on either path.
                    response.close();
                } catch (Exception e) {
                    Logs.logMessage("Heartbeat error: ", e.getMessage(), "StreamHeartbeat");
                }
                return;
            // Mode 1 is the value the 403 branch posts.
            case 1:
                this.session.callback.invoke();
                return;
            default:
                this.session.callback.invoke();
                return;
        }
    }
}
