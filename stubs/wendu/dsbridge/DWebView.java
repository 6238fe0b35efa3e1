// Stand-in for DSBridge's web view (wendu.dsbridge.DWebView): a WebView with JavaScript on that
// registers the JavaScript objects it is given under their namespace.
package wendu.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, Object> javascriptObjects = new HashMap<>();

    @SuppressLint("SetJavaScriptEnabled")
    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }

    public DWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("JavascriptInterface")
    public void addJavascriptObject(Object object, String namespace) {
        String name = namespace == null ? "" : namespace;
        javascriptObjects.put(name, object);
        // Each namespace becomes its own WebView JavaScript interface here, whereas DSBridge
        // exposes one _dsbridge interface and routes calls to objects by namespace.
        addJavascriptInterface(object, name.isEmpty() ? "_dsbridge" : name);
    }

    public void removeJavascriptObject(String namespace) {
        String name = namespace == null ? "" : namespace;
        javascriptObjects.remove(name);
        removeJavascriptInterface(name.isEmpty() ? "_dsbridge" : name);
    }
}
