/*
 * Packs one of many small deferred actions into a Runnable. The integer kind chosen at
 * construction selects a branch of run(), which casts target and argument to the types that branch
 * expects. Most branches forward a value to a consumer, observer, result channel or metrics
 * manager, some of them swallowing delivery exceptions. Others register a connectivity receiver,
 * classify the active network, finish image-capture steps behind a main-thread check, or write
 * bytes to an output. The largest branch takes one received RTSP message split into lines: it
 * matches a response to its pending request by CSeq and dispatches on status and method, or it
 * answers an incoming request with a 405 reply. Beyond its three final fields the object holds no
 * state, so an instance repeats the same action each time it runs.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.SparseArray;
import android.webkit.WebView;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;

/**
 * Each instance is immutable, and nothing checks the pairing of kind with argument types at
 * construction; a mismatch fails with ClassCastException only when run() executes.
 */
public final class RunnableTask implements Runnable {
    /**
     * Selects the branch of run(). Values 0 to 28 have their own case, and any other value,
     * including the 29 set by the second constructor, reaches the default write branch.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on; its required type differs per kind, for example a
     * TelemetryReporter for kinds 7 to 11 or an ImageCaptureSession for kinds 19 to 22.
     */
    public final Object target;
    /**
     * The value the branch delivers or uses; for kind 13 it is the processor and target is the
     * thing processed, the reverse of most kinds.
     */
    public final Object argument;

    public RunnableTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fixes kind to 29, which matches no case label, so run() writes bytes to writeTarget in the
     * default branch.
     */
    public RunnableTask(RtspWriter.WriteTarget writeTarget, byte[] bytes, RtspRtpInfo message) {
        this.kind = 29;
        this.target = writeTarget;
        this.argument = bytes;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Reads the holder's current value once; a null StateValue means nothing has been
                // set yet, so the consumer is not called at all.
                StateValue stateValue = (StateValue) ((LiveStateHolder) this.target).data.getValue();
                if (stateValue != null) {
                    ((ValueConsumer) this.argument).accept(stateValue.value);
                    return;
                }
                return;
            }
            case 1: {
                StateValue stateValue = (StateValue) ((LiveStateHolder) this.target).data.getValue();
                ErrorAwareObserver errorAwareObserver = (ErrorAwareObserver) this.argument;
                // Unlike kind 0, an unset value is reported to the observer as an
                // IllegalStateException instead of being silently skipped.
                if (stateValue == null) {
                    errorAwareObserver.onError(new IllegalStateException("Observable has not yet been initialized with a value."));
                    return;
                } else {
                    errorAwareObserver.onChanged(stateValue.value);
                    return;
                }
            }
            case 2:
                ((ValueConsumer) ((Map.Entry) this.target).getKey()).accept(((StateValue) this.argument).value);
                return;
            case 3:
                WebViewUtil.Callback.attach((WebView) this.target, (WebViewUtil.Callback) this.argument);
                return;
            case 4: {
                Object event = this.argument;
                EventSender eventSender = (EventSender) this.target;
                // getClass() serves only as a null check, throwing NullPointerException before the
                // try if target is null.
                eventSender.getClass();
                try {
                    EventChannel.EventSink eventSink = eventSender.sink;
                    // The sink stays null until something subscribes, and the event is then
                    // dropped; any exception thrown by success() is swallowed as well.
                    if (eventSink != null) {
                        eventSink.success(event);
                        return;
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            }
            case 5: {
                SourceHolder sourceHolder = (SourceHolder) this.target;
                // A fresh wrapper and observer are built on every run, so a source that is already
                // registered always fails the identity check below and throws.
                SourceObserverWrapper sourceObserverWrapper = new SourceObserverWrapper(sourceHolder, 6);
                SourceChangeObserver sourceChangeObserver = new SourceChangeObserver(sourceObserverWrapper, 1);
                sourceHolder.getClass();
                SourceLiveData sourceLiveData = (SourceLiveData) this.argument;
                if (sourceLiveData == null) {
                    throw new NullPointerException("source cannot be null");
                }
                SourceObserverEntry sourceObserverEntry = new SourceObserverEntry(sourceLiveData, sourceChangeObserver);
                // putIfAbsent registers the source only when it is absent and otherwise returns
                // the earlier entry, so the map keeps one entry per source.
                SourceObserverEntry existingEntry = sourceHolder.observers.putIfAbsent(sourceLiveData, sourceObserverEntry);
                if (existingEntry != null && existingEntry.observer != sourceChangeObserver) {
                    throw new IllegalArgumentException("This source was already added with the different observer");
                } else if (existingEntry == null && sourceHolder.hasActiveObservers()) {
                    sourceLiveData.observeForever(sourceObserverEntry);
                    return;
                } else {
                    return;
                }
            }
            case 6: {
                CaptureController captureController = (CaptureController) this.target;
                AtomicInteger atomicInteger = captureController.captureCount;
                CaptureRequestState captureRequestState = captureController.state;
                // Replaces captureCount with the result computed from the argument and current
                // state rather than incrementing it.
                atomicInteger.set(captureController.computeResult((CaptureResult) this.argument, captureRequestState, 0));
                return;
            }
            case 7:
                ((TelemetryReporter) this.target).manager.reportTrackChangeEvent((TrackChangeEvent) this.argument);
                return;
            case 8:
                ((TelemetryReporter) this.target).manager.reportNetworkEvent((NetworkEvent) this.argument);
                return;
            case 9:
                ((TelemetryReporter) this.target).manager.reportPlaybackErrorEvent((PlaybackErrorEvent) this.argument);
                return;
            case 10:
                ((TelemetryReporter) this.target).manager.reportPlaybackMetrics((PlaybackMetrics) this.argument);
                return;
            case 11:
                ((TelemetryReporter) this.target).manager.reportPlaybackStateEvent((PlaybackStateEvent) this.argument);
                return;
            case 12:
                ((Consumer) this.target).accept((ValueWrapper) this.argument);
                return;
            case 13:
                ((FrameProcessor) this.argument).process((FrameOwner) this.target);
                return;
            case 14: {
                Object value = this.argument;
                ResultSender resultSender = (ResultSender) this.target;
                resultSender.getClass();
                try {
                    // Unlike kind 4, the sink is not checked for null; a null sink raises
                    // NullPointerException inside the try, which is swallowed like any other
                    // failure.
                    resultSender.sink.success(value);
                    return;
                } catch (Exception unused) {
                    return;
                }
            }
            case 15:
                ((SuccessReplyChannel) this.target).result.success(this.argument);
                return;
            case 16: {
                NetworkStateMonitor networkStateMonitor = (NetworkStateMonitor) this.target;
                networkStateMonitor.getClass();
                // Registers a new receiver bound to the monitor for connectivity broadcasts;
                // nothing in this case unregisters it.
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                ((Context) this.argument).registerReceiver(new NetworkReceiver(networkStateMonitor, 3), intentFilter);
                return;
            }
            case 17: {
                NetworkReceiver networkReceiver = (NetworkReceiver) this.target;
                // Expects the receiver's owner to be a NetworkStateMonitor; the cast fails
                // otherwise.
                NetworkStateMonitor networkStateMonitor = (NetworkStateMonitor) networkReceiver.owner;
                networkStateMonitor.getClass();
                Context context = (Context) this.argument;
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // Unrecognised mobile subtypes keep this initial value.
                int networkType = 6;
                // The labelled block lets each classification break out with its value, and
                // falling out of the bottom assigns 0. Example: a connected Wi-Fi network gives 2,
                // LTE gives 5, HSPA gives 4, EDGE gives 3 and Ethernet gives 7.
                detect:
                {
                    if (connectivityManager != null) {
                        NetworkInfo activeNetworkInfo;
                        try {
                            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        } catch (SecurityException unused) {
                            // Without permission to read network state, the type becomes 0 rather
                            // than failing.
                            networkType = 0;
                            break detect;
                        }
                        // No active network, or one that is not connected, gives 1.
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                            networkType = 1;
                            break detect;
                        }
                        int type = activeNetworkInfo.getType();
                        if (type == ConnectivityManager.TYPE_MOBILE || type == ConnectivityManager.TYPE_MOBILE_DUN || type == ConnectivityManager.TYPE_MOBILE_HIPRI) {
                            switch (activeNetworkInfo.getSubtype()) {
                                case TelephonyManager.NETWORK_TYPE_GPRS:
                                case TelephonyManager.NETWORK_TYPE_EDGE:
                                    networkType = 3;
                                    break detect;
                                case TelephonyManager.NETWORK_TYPE_UMTS:
                                case TelephonyManager.NETWORK_TYPE_CDMA:
                                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                case TelephonyManager.NETWORK_TYPE_1xRTT:
                                case TelephonyManager.NETWORK_TYPE_HSDPA:
                                case TelephonyManager.NETWORK_TYPE_HSUPA:
                                case TelephonyManager.NETWORK_TYPE_HSPA:
                                case TelephonyManager.NETWORK_TYPE_IDEN:
                                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                case TelephonyManager.NETWORK_TYPE_EHRPD:
                                case TelephonyManager.NETWORK_TYPE_HSPAP:
                                case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                                    networkType = 4;
                                    break detect;
                                case TelephonyManager.NETWORK_TYPE_LTE:
                                    networkType = 5;
                                    break detect;
                                case TelephonyManager.NETWORK_TYPE_IWLAN:
                                    networkType = 2;
                                    break detect;
                                case TelephonyManager.NETWORK_TYPE_NR:
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        networkType = 9;
                                        break detect;
                                    }
                                    // This plain break leaves only the switch, so an NR subtype
                                    // before Android Q continues to the final assignment of 0.
                                    break;
                                default:
                                    break detect;
                            }
                        } else if (type == ConnectivityManager.TYPE_WIFI) {
                            networkType = 2;
                            break detect;
                        } else if (type == ConnectivityManager.TYPE_WIMAX) {
                            networkType = 5;
                            break detect;
                        } else if (type == ConnectivityManager.TYPE_ETHERNET) {
                            networkType = 7;
                            break detect;
                        } else {
                            // Any other connected network type gives 8.
                            networkType = 8;
                            break detect;
                        }
                    }
                    // Also reached when the ConnectivityManager is null.
                    networkType = 0;
                }
                // On Android S and later, a value of 5 (LTE or WiMAX) is not reported directly. A
                // telephony callback is registered on the monitor's executor and unregistered
                // straight away, and this branch itself reports nothing unless registration
                // throws, in which case 5 is reported.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && networkType == 5) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        telephonyManager.getClass();
                        TelephonyStateCallback telephonyStateCallback = new TelephonyStateCallback(networkStateMonitor);
                        telephonyManager.registerTelephonyCallback(networkStateMonitor.executor, telephonyStateCallback);
                        telephonyManager.unregisterTelephonyCallback(telephonyStateCallback);
                        return;
                    } catch (RuntimeException unused) {
                        networkStateMonitor.report(5);
                        return;
                    }
                } else {
                    networkStateMonitor.report(networkType);
                    return;
                }
            }
            case 18:
                ((ResultListener) this.target).onResult((Payload) this.argument);
                return;
            case 19: {
                ImageCaptureState imageCaptureState = ((ImageCaptureSession) this.target).state;
                imageCaptureState.getClass();
                // Kinds 19 to 22 each run the main-thread precondition check before touching the
                // capture state.
                Preconditions.checkMainThread();
                boolean closed = imageCaptureState.closed;
                ImageProxy imageProxy = (ImageProxy) this.argument;
                // Once the session is closed, the image is still closed so it is not left open,
                // and a checked failure from close() is rethrown unchecked through sneakyThrow.
                if (closed) {
                    try {
                        imageProxy.close();
                    } catch (Exception e) {
                        throw sneakyThrow(e);
                    }
                    return;
                }
                // The final result is accepted only after the capture future has completed;
                // otherwise the check fails with the given message. finish() is then called before
                // the image is handed on.
                Checks.checkState(imageCaptureState.result.future.isDone(), "onImageCaptured() must be called before onFinalResult()");
                imageCaptureState.finish();
                Executor executor = imageCaptureState.executor;
                // Delivery moves to the state's own executor as ExecutorTask kind 13; kinds 20, 21
                // and 22 use 15, 14 and 12 for their argument types.
                executor.getExecutor().execute(new ExecutorTask(13, executor, imageProxy));
                return;
            }
            case 20: {
                ImageCaptureState imageCaptureState = ((ImageCaptureSession) this.target).state;
                imageCaptureState.getClass();
                Preconditions.checkMainThread();
                // A closed session drops the reader result here; unlike kind 19, nothing is
                // closed.
                if (!imageCaptureState.closed) {
                    Checks.checkState(imageCaptureState.result.future.isDone(), "onImageCaptured() must be called before onFinalResult()");
                    imageCaptureState.finish();
                    Executor executor = imageCaptureState.executor;
                    executor.getExecutor().execute(new ExecutorTask(15, executor, (ImageReader) this.argument));
                    return;
                }
                return;
            }
            case 21: {
                ImageCaptureState imageCaptureState = ((ImageCaptureSession) this.target).state;
                imageCaptureState.getClass();
                Preconditions.checkMainThread();
                // Unlike kinds 19, 20 and 22, this bitmap delivery does not require the capture
                // future to be done and does not call finish().
                if (!imageCaptureState.closed) {
                    Executor executor = imageCaptureState.executor;
                    executor.getExecutor().execute(new ExecutorTask(14, executor, (Bitmap) this.argument));
                    return;
                }
                return;
            }
            case 22: {
                ImageCaptureState imageCaptureState = ((ImageCaptureSession) this.target).state;
                imageCaptureState.getClass();
                Preconditions.checkMainThread();
                if (!imageCaptureState.closed) {
                    Checks.checkState(imageCaptureState.result.future.isDone(), "onImageCaptured() must be called before onFinalResult()");
                    imageCaptureState.finish();
                    ImageInfo imageInfo = (ImageInfo) this.argument;
                    Preconditions.checkMainThread();
                    Executor executor = imageCaptureState.executor;
                    executor.getExecutor().execute(new ExecutorTask(12, executor, imageInfo));
                    return;
                }
                return;
            }
            case 23: {
                ((ImageAnalysisController) this.target).handleResult((AnalysisResult) this.argument);
                return;
            }
            case 24: {
                Runnable runnable = (Runnable) this.argument;
                ((SerialExecutor) this.target).execute(runnable);
                return;
            }
            case 25:
                ((FrameStreamer) this.target).consumer.accept((FrameEvent) this.argument);
                return;
            case 26:
                ((FontLoader) this.target).onLoaded((Typeface) this.argument);
                return;
            case 27: {
                MethodChannel.Result result = (MethodChannel.Result) this.target;
                Object value = this.argument;
                try {
                    // Only IllegalStateException is swallowed; any other exception from success()
                    // propagates out of run().
                    result.success(value);
                    return;
                } catch (IllegalStateException unused) {
                    return;
                }
            }
            case 28: {
                RtspHeaderList rtspHeaderList = (RtspHeaderList) this.argument;
                RtspClient.ResponseHandler responseHandler = (RtspClient.ResponseHandler) this.target;
                RtspClient rtspClient = responseHandler.client;
                // Headers are stored on the client before any parsing, so they are recorded even
                // for messages that are later ignored.
                RtspClient.storeHeaders(rtspClient, rtspHeaderList);
                RtspSender rtspSender = rtspClient.sender;
                // A first line that matches the response pattern marks a reply to one of the
                // client's requests; anything else is parsed as a request sent by the server.
                if (RtspMessageUtil.RESPONSE_PATTERN.matcher(rtspHeaderList.get(0)).matches()) {
                    Matcher matcher = RtspMessageUtil.RESPONSE_PATTERN.matcher(rtspHeaderList.get(0));
                    Preconditions.checkArgument(matcher.matches());
                    String statusGroup = matcher.group(1);
                    statusGroup.getClass();
                    int parsedStatus = Integer.parseInt(statusGroup);
                    // The first empty line splits headers from body and must come after the first
                    // line. Example: the lines [status, "CSeq: 3", "", "v=0"] give bodyStart 2,
                    // header lines ["CSeq: 3"] and body lines from index 3.
                    int bodyStart = rtspHeaderList.indexOf("");
                    Preconditions.checkArgument(bodyStart > 0);
                    List<String> headerLines = rtspHeaderList.subList(1, bodyStart);
                    RtspHeadersBuilder rtspHeadersBuilder = new RtspHeadersBuilder();
                    rtspHeadersBuilder.addAll(headerLines);
                    RtspResponse rtspResponse = new RtspResponse(parsedStatus, new RtspHeaders(rtspHeadersBuilder), new RtspBodyDecoder(RtspMessageUtil.CHARSET).decode(rtspHeaderList.subList(bodyStart + 1, rtspHeaderList.size())));
                    RtspHeaders rtspHeaders = rtspResponse.headers;
                    String cseqHeader = rtspHeaders.get("CSeq");
                    cseqHeader.getClass();
                    // A missing or non-numeric CSeq throws here, outside the try below, so it is
                    // not turned into a reported error.
                    int cseq = Integer.parseInt(cseqHeader);
                    SparseArray<RtspRequest> requests = rtspClient.requests;
                    RtspRequest rtspRequest = requests.get(cseq);
                    // A CSeq with no pending request is ignored; a matched request is removed so
                    // each one is answered only once.
                    if (rtspRequest != null) {
                        requests.remove(cseq);
                        int statusCode = rtspResponse.statusCode;
                        int methodCode = rtspRequest.methodCode;
                        try {
                            // Only status 200 continues to the method switch below; every other
                            // status returns or reports an error here.
                            switch (statusCode) {
                                case 200:
                                    break;
                                case 301:
                                case 302: {
                                    // A sessionState of -1 is left as is; any other state is reset
                                    // to 0 before the redirected request is sent.
                                    if (rtspClient.sessionState != -1) {
                                        rtspClient.sessionState = 0;
                                    }
                                    String location = rtspHeaders.get("Location");
                                    if (location == null) {
                                        rtspClient.listener.onError("Redirection without new location.", null);
                                        return;
                                    }
                                    rtspClient.uri = Uri.parse(location);
                                    // Credentials embedded in the new location replace the stored
                                    // ones; if it carries none, the old ones are kept.
                                    RtspCredentials credentials = RtspMessageUtil.parseAuthParams(rtspClient.uri);
                                    if (credentials != null) {
                                        rtspClient.authParams = credentials;
                                    }
                                    Uri redirectUri = rtspClient.uri;
                                    String sessionId = rtspClient.sessionId;
                                    // Reissues a request of method code 2 with an Accept of
                                    // application/sdp against the redirected URI and the current
                                    // session id.
                                    rtspSender.send(rtspSender.buildRequest(2, sessionId, RtspHeaderTable.create(1, new Object[]{"Accept", "application/sdp"}, null), redirectUri));
                                    return;
                                }
                                case 401:
                                    // Authentication is retried at most once, because
                                    // authAttempted blocks a second retry. Without stored auth
                                    // parameters, a 401 is reported as an error whose text is the
                                    // method name followed by 401.
                                    if (rtspClient.authParams != null && !rtspClient.authAttempted) {
                                        RtspHeaderList authenticateHeaders = rtspHeaders.map.get(RtspHeaders.normalizeName("WWW-Authenticate"));
                                        if (!authenticateHeaders.isEmpty()) {
                                            // Stops at the first challenge of type 2, otherwise keeps the last one.
                                            for (int index = 0; index < authenticateHeaders.size()
                                                    && (rtspClient.auth = RtspMessageUtil.parseAuthHeader(authenticateHeaders.get(index))).type != 2; index++) {
                                            }
                                            rtspSender.retryWithAuth();
                                            rtspClient.authAttempted = true;
                                            return;
                                        }
                                        // This parse exception is caught by the handler's catch
                                        // clause and reported through reportError.
                                        throw RtspParseException.create("Missing WWW-Authenticate header in a 401 response.", null);
                                    }
                                    RtspClient.reportError(rtspClient, new RtspErrorResult(RtspMessageUtil.methodName(methodCode) + " " + statusCode));
                                    return;
                                case 461: {
                                    String message = RtspMessageUtil.methodName(methodCode) + " " + statusCode;
                                    String transport = rtspRequest.headers.get("Transport");
                                    transport.getClass();
                                    // For method code 10 whose request Transport lacks "TCP", a
                                    // 461 is reported as a transport error; otherwise it gets the
                                    // generic error.
                                    if (methodCode == 10 && !transport.contains("TCP")) {
                                        RtspClient.reportError(rtspClient, new RtspTransportError(message));
                                        return;
                                    } else {
                                        RtspClient.reportError(rtspClient, new RtspErrorResult(message));
                                        return;
                                    }
                                }
                                default:
                                    RtspClient.reportError(rtspClient, new RtspErrorResult(RtspMessageUtil.methodName(methodCode) + " " + statusCode));
                                    return;
                            }
                            // Reached only for status 200. Codes 1, 3, 7, 8, 9, 11 and 12 need no
                            // further handling, and any code outside 1 to 12 throws
                            // IllegalStateException, which the catch below does not handle.
                            switch (methodCode) {
                                case 1:
                                case 3:
                                case 7:
                                case 8:
                                case 9:
                                case 11:
                                case 12:
                                    return;
                                case 2:
                                    responseHandler.onDescribeResponse(new RtspDescribeResponse(rtspHeaders, statusCode, SdpParser.parse(rtspResponse.body)));
                                    return;
                                case 4:
                                    responseHandler.onOptionsResponse(new RtspOptionsResponse(statusCode, RtspMessageUtil.parsePublicHeader(rtspHeaders.get("Public"))));
                                    return;
                                case 5:
                                    responseHandler.onPauseResponse();
                                    return;
                                case 6: {
                                    String rangeHeader = rtspHeaders.get("Range");
                                    // A missing Range header falls back to the default range,
                                    // while a malformed one throws and is reported as an error.
                                    RtspTimeRange timeRange = rangeHeader == null ? RtspTimeRange.DEFAULT : RtspTimeRange.parse(rangeHeader);
                                    RtspRtpInfo trackTimings;
                                    // RTP-Info problems are absorbed: a missing or unparsable
                                    // header gives the empty track timings, and the play response
                                    // is still delivered.
                                    try {
                                        String rtpInfoHeader = rtspHeaders.get("RTP-Info");
                                        if (rtpInfoHeader == null) {
                                            trackTimings = RtspRtpInfo.EMPTY;
                                        } else {
                                            trackTimings = RtpInfoParser.parse(rtspClient.uri, rtpInfoHeader);
                                        }
                                    } catch (RtspParseException e) {
                                        trackTimings = RtspRtpInfo.EMPTY;
                                    }
                                    responseHandler.onPlayResponse(new RtspPlayResponse(statusCode, timeRange, trackTimings));
                                    return;
                                }
                                case 10: {
                                    String sessionHeader = rtspHeaders.get("Session");
                                    String transportHeader = rtspHeaders.get("Transport");
                                    // Both Session and Transport are required for this method; if
                                    // either is missing, a parse error is reported.
                                    if (sessionHeader == null || transportHeader == null) {
                                        throw RtspParseException.create("Missing mandatory session or transport header", null);
                                    }
                                    RtspSessionHeader session = RtspMessageUtil.parseSessionHeader(sessionHeader);
                                    responseHandler.onSetupResponse(new RtspSetupResponse(statusCode, session, transportHeader));
                                    return;
                                }
                                default:
                                    throw new IllegalStateException();
                            }
                        } catch (RtspParseException | IllegalArgumentException e) {
                            RtspClient.reportError(rtspClient, new RtspErrorResult(e));
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    // Requests from the server are never served: whatever method arrives, the
                    // reply built below has status 405.
                    CharSequence requestLine = rtspHeaderList.get(0);
                    Matcher requestMatcher = RtspMessageUtil.REQUEST_PATTERN.matcher(requestLine);
                    Preconditions.checkArgument(requestMatcher.matches());
                    String methodGroup = requestMatcher.group(1);
                    methodGroup.getClass();
                    int methodCode = RtspMessageUtil.methodCode(methodGroup);
                    String uriGroup = requestMatcher.group(2);
                    uriGroup.getClass();
                    Uri requestUri = Uri.parse(uriGroup);
                    int bodyStart = rtspHeaderList.indexOf("");
                    Preconditions.checkArgument(bodyStart > 0);
                    List<String> headerLines = rtspHeaderList.subList(1, bodyStart);
                    RtspHeadersBuilder requestHeadersBuilder = new RtspHeadersBuilder();
                    requestHeadersBuilder.addAll(headerLines);
                    RtspRequest request = new RtspRequest(requestUri, methodCode, new RtspHeaders(requestHeadersBuilder), new RtspBodyDecoder(RtspMessageUtil.CHARSET).decode(rtspHeaderList.subList(bodyStart + 1, rtspHeaderList.size())));
                    String requestCseqHeader = request.headers.get("CSeq");
                    requestCseqHeader.getClass();
                    int requestCseq = Integer.parseInt(requestCseqHeader);
                    RtspClient senderClient = rtspSender.client;
                    String sessionId = senderClient.sessionId;
                    // The reply's headers come from the client's user agent, current session id
                    // and the request's CSeq, and the check below requires that CSeq to be
                    // present.
                    RtspResponse response = new RtspResponse(405, new RtspHeaders(new RtspHeadersBuilder(senderClient.userAgent, sessionId, requestCseq)));
                    RtspHeaders responseHeaders = response.headers;
                    Preconditions.checkArgument(responseHeaders.get("CSeq") != null);
                    RtspResponseBuilder rtspResponseBuilder = new RtspResponseBuilder();
                    int responseStatus = response.statusCode;
                    String reasonPhrase;
                    // Maps the status to its reason phrase, and a status outside this table throws
                    // IllegalArgumentException; the fixed 405 yields "Method Not Allowed".
                    switch (responseStatus) {
                        case 200:
                            reasonPhrase = "OK";
                            break;
                        case 301:
                            reasonPhrase = "Move Permanently";
                            break;
                        case 302:
                            reasonPhrase = "Move Temporarily";
                            break;
                        case 400:
                            reasonPhrase = "Bad Request";
                            break;
                        case 401:
                            reasonPhrase = "Unauthorized";
                            break;
                        case 404:
                            reasonPhrase = "Not Found";
                            break;
                        case 405:
                            reasonPhrase = "Method Not Allowed";
                            break;
                        case 454:
                            reasonPhrase = "Session Not Found";
                            break;
                        case 455:
                            reasonPhrase = "Method Not Valid In This State";
                            break;
                        case 456:
                            reasonPhrase = "Header Field Not Valid";
                            break;
                        case 457:
                            reasonPhrase = "Invalid Range";
                            break;
                        case 461:
                            reasonPhrase = "Unsupported Transport";
                            break;
                        case 500:
                            reasonPhrase = "Internal Server Error";
                            break;
                        case 505:
                            reasonPhrase = "RTSP Version Not Supported";
                            break;
                        default:
                            throw new IllegalArgumentException();
                    }
                    rtspResponseBuilder.appendLine(RtspConstants.VERSION + " " + responseStatus + " " + reasonPhrase);
                    RtspHeaderMap rtspHeaderMap = responseHeaders.map;
                    // Each header name is written once per stored value as "name: value",
                    // formatted with Locale.US, in the key order of the header map.
                    Iterator<String> iterator = rtspHeaderMap.entries.keySet().iterator();
                    while (iterator.hasNext()) {
                        String name = iterator.next();
                        RtspHeaderList values = rtspHeaderMap.get(name);
                        for (int index = 0; index < values.size(); index++) {
                            rtspResponseBuilder.appendLine(String.format(Locale.US, "%s: %s", name, values.get(index)));
                        }
                    }
                    // The empty line ends the headers before the body line, matching how incoming
                    // messages are split.
                    rtspResponseBuilder.appendLine("");
                    rtspResponseBuilder.appendLine(response.body);
                    RtspRtpInfo message = rtspResponseBuilder.build();
                    // The built message is stored on the client before it is written out.
                    RtspClient.storeInfo(senderClient, message);
                    senderClient.writer.write(message);
                    // Keeps the next outgoing CSeq above the incoming one: a local cseq of 4 and a
                    // request CSeq of 7 give 8, while a local 9 stays 9.
                    rtspSender.cseq = Math.max(rtspSender.cseq, requestCseq + 1);
                    return;
                }
            }
            default: {
                // Reached by kind 29 from the second constructor and by any kind value without its
                // own case.
                RtspWriter.WriteTarget writeTarget = (RtspWriter.WriteTarget) this.target;
                byte[] bytes = (byte[]) this.argument;
                writeTarget.getClass();
                try {
                    // Write failures never escape run(); when the writer is still open, only a
                    // null check on its error handler follows.
                    writeTarget.output.write(bytes);
                    return;
                } catch (Exception unused) {
                    RtspWriter rtspWriter = writeTarget.writer;
                    if (!rtspWriter.closed) {
                        rtspWriter.errorHandler.getClass();
                        return;
                    }
                    return;
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. Callers write
        // "throw sneakyThrow(e)" so the compiler sees the statement end, though this method never
        // returns normally.
        throw (T) thrown;
    }
}
