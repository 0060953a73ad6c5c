/*
 * Builds encrypted, signed request parameters and verifies and decrypts responses. createParams
 * and createHeaderParams turn the caller's map into JSON with Gson, encrypt that JSON with the
 * private key text into reqData, add a sign computed from the same plain JSON, and merge both into
 * Config.getBaseMap. decryptByPublicKey does the reverse: it reads respData and sign from the
 * response JSON, decrypts respData with the public key text, recomputes the digest over the
 * trimmed result, and returns the plain JSON only when the digest matches the decoded sign,
 * otherwise null.
 */
package com.syrevel.dhbyd.base.network;

import com.syrevel.dhbyd.base.network.util.Base64;
import com.syrevel.dhbyd.base.network.util.Md5Util;
import com.syrevel.dhbyd.base.network.util.Utils;
import com.syrevel.dhbyd.utils.GlobalUtils;
import com.syrevel.dhbyd.utils.LogUtil;
import com.google.gson.Gson;

import java.util.Map;

public class HttpUtil {
    /**
     * Key text passed to Utils.decryptByPublicKey when reading respData.
     */
    private static String PUBLIC_IN_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCGNLy58Io8exUyiV6t8GYW7LUbbsOUaOFTpMv7EI0PoFVRjNdhtWlrLMNiBIMCQpCs7tKbRA8ttDxOZtn2nbIZLVJCY7KpMhamxqbu0S0LDVjwhjlVGrBaOjlWn8iZKf3AJ1QA6FYwJdW9fEH4bi1xhP5jioBVsIhVzzvXKFmShwIDAQAB" ;
    /**
     * Key text passed to Utils.encryptByPrivateKey when building reqData.
     */
    private static String PRIVATE_OUT_KEY = "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgAUFhSBMS85Pp6D1M7Yj1KPHHtMGruYy8gL3noOssuIpUnavVvMhz7q86YAGVib5wgHTFTXY2JY7bW4qb/F/yt5lxEzuU4eeoxJaGpb9jVwPJ9jadZ17NCwiMFVYRFLJeZp7c5zcB6yyREFDXoXrbzj1EEyrTs7xTR7pkrCKGm9uSP/ikGqOgMELGQJuIIh9TZtYnPl7uPDl01N+cftestXuyzY757V0F29597eUHSXGoDgfhaQxjiv4r3gSFD+hmsnfLZwBnpzCpn17r85DgreA9umwDuc441KH1NdlIthavsj3luTydmDXwrJ6hmI5xvpr53DyxxdJERcKPQMIDW+abydoNEsoj97z4yyuWERURCuwee3XZ8vbXjx+nSWQjnCdquRQPbBaKkVHh515DmIf1azZUqjg65zWCvY+X79owbiisbuGuWEHnM62Cx97dDGUXO4uJ5yITGibzAqN+I2C5Z6ICrp80k3BNdVqiDfH6Tlubdk54FqnjlW40rr8J8rh0bYF/XTKfiLB30ZATLStCy8FaVm0v3RjptFy4kTy2DQ+DFSAgYukYMneL+TViPG3qsiX6xbJy28LPo2L10m6sBI3GAZNkg70894+eL4VVRWJ/7sWhYKoW5j55Li3Xl2gczcc5WyabgH8/qj4J2x6QSWHtM7p4eBs3e9ezPadesTM826q4ITHeQjbCUV1K1Wpl55sNpJPqKUiqxKlYQmMwnka2g7MAAj5cCfgsSW6m7c1rH51O4f0rwAVkMzFiIaZLxOmnQIpZkrmYnpOVrgbJq6SXBnLYTzJd==";
    /**
     * Appended before hashing in both getMd5 and decryptByPublicKey, so the signer and the
     * verifier must share the same value.
     */
    private static String MD5KEY = "";

    public static String SERVER_URL =  "http://localhost:8099/api/";

    /**
     * 创建需要加密转发的请求参数
     * @param paramsMap 需要加密参数
     * @return
     * @throws Exception
     */
    public static Map<String, Object> createParams(Map<String, Object> paramsMap) throws Exception {
        // The sign is taken over paramsStr, the plain JSON before encryption, so the receiver must
        // decrypt first and then hash to compare.
        Gson gson = new Gson();
        String paramsStr = gson.toJson(paramsMap);
        Map<String, Object> params = Config.getBaseMap();
        params.put("reqData", encryptByPrivateKey(paramsStr));
        params.put("sign",getMd5(paramsStr));
        System.out.println("reqMap----------- : " + gson.toJson(params));
        System.out.println("reqData----------- : " + paramsStr);
        return params;
    }

    /**
     * Runs the same steps as createParams and returns a map with the same structure.
     */
    public static Map<String, Object> createHeaderParams(Map<String, Object> paramsMap) throws Exception {
        Gson gson = new Gson();
        String paramsStr = gson.toJson(paramsMap);
        Map<String, Object> params = Config.getBaseMap();
        params.put("reqData", encryptByPrivateKey(paramsStr));
        params.put("sign",getMd5(paramsStr));
        System.out.println("reqMap----------- : " + gson.toJson(params));
        System.out.println("reqData----------- : " + paramsStr);
        return params;
    }

    /**
     * reqData 加密方法
     * @param req 请求参数Json串
     * @return
     */
    public static String encryptByPrivateKey(String req)throws Exception {

        LogUtil.e("reqData", req);
        return Utils.encryptByPrivateKey(PRIVATE_OUT_KEY, req, "UTF-8");
    }
    /**
     * md5 签名方法
     * @param req 请求参数Json串
     * @return
     */
    public static String getMd5(String req)throws Exception{

        // Steps in order: the UTF-8 bytes of the JSON are Base64-encoded, MD5KEY is appended, the
        // MD5 of that string is taken, and the digest string is Base64-encoded again to give the
        // sign.
        return Base64.encode(Md5Util.getMD5(Base64.encode(req.getBytes("UTF-8")) + MD5KEY).getBytes("UTF-8"));
    }
    /**
     * 后台返回解密
     * @param resp  返回结果Json 串
     * @return
     * @throws Exception
     */
    public static String decryptByPublicKey(String resp) throws Exception{

        // The response is parsed into an untyped Map; malformed JSON makes Gson throw, and the
        // exception reaches the caller through the declared throws Exception.
        Map<String, Object> respMap = new Gson().fromJson(resp, Map.class);
        if(respMap != null && respMap.get("respData") != null){
            String respData = respMap.get("respData").toString();
            String sign = (String)respMap.get("sign");
            //第一步解密
            sign = new String(Base64.decode(sign));
            String jsonData = Utils.decryptByPublicKey(PUBLIC_IN_KEY, respData, "utf-8");
            //第二步计算MD5值，比对是否相等
            if(sign.equals(Md5Util.getMD5(Base64.encode(jsonData.trim().getBytes("UTF-8")) + MD5KEY))){
                System.out.println("");
                LogUtil.e("jsonData---", jsonData);
            }else{
                System.out.println("");
                GlobalUtils.shortToast("");
                // A sign mismatch returns null, the same result as a response without respData, so
                // callers cannot tell the two cases apart.
                return null;
            }
            return jsonData;
        }
        return null;
    }
}
