// Part of the stand-in server: file upload (api/common/upload); uploaded files are served back under files/.
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

public class CommonArea implements Area {
    private int uploads;

    @Override
    public void register(StandInServer server) {
        server.on("api/common/upload", call -> {
            call.needUser();
            byte[] file = call.files.get("file");
            if (file == null) {
                throw new Fail("500", "请选择上传文件");
            }
            String name = "upload" + (++uploads) + "_" + String.valueOf(call.fileNames.get("file")).replaceAll("[^A-Za-z0-9._-]", "_");
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("url", server.putFile(name, file));
            return answer;
        });
    }
}
