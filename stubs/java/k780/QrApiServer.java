// Stand-in for the QR API server (api.k780.com:88): answers GET /?app=qr.get&data=D&level=L&size=6 with a PNG
// of D's QR code made by zxing. The app reaches it through the JVM's proxy settings (http.proxyHost=127.0.0.1,
// http.proxyPort=PORT). Run: mvn -q compile exec:java -Dexec.mainClass=k780.QrApiServer (PORT 8088)
package k780;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import javax.imageio.ImageIO;

public class QrApiServer {
    public static HttpServer start(int port) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            Map<String, String> query = new HashMap<>();
            for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", "UTF-8"));
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            try {
                if (!"qr.get".equals(query.get("app"))) throw new IllegalArgumentException("app");
                Map<EncodeHintType, Object> hints = new HashMap<>();
                hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
                hints.put(EncodeHintType.ERROR_CORRECTION, query.getOrDefault("level", "L"));
                BitMatrix code = new QRCodeWriter().encode(query.get("data"), BarcodeFormat.QR_CODE, 0, 0, hints);
                int size = Integer.parseInt(query.getOrDefault("size", "6"));
                BufferedImage image = new BufferedImage(code.getWidth() * size, code.getHeight() * size, BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < image.getWidth(); x++)
                    for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, code.get(x / size, y / size) ? 0 : 0xFFFFFF);
                ImageIO.write(image, "png", png);
                exchange.sendResponseHeaders(200, png.size());
            } catch (Exception e) {
                exchange.sendResponseHeaders(400, -1);
            }
            png.writeTo(exchange.getResponseBody());
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
    }
}
