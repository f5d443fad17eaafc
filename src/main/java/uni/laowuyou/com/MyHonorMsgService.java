package uni.laowuyou.com;

import com.hihonor.push.sdk.HonorMessageService;
import com.hihonor.push.sdk.HonorPushDataMsg;

/**
 * 开发者定义类，继承HonorMessageService，并实现onNewToken、onMessageReceived方法
 */
public class MyHonorMsgService extends HonorMessageService {

    /**
     * 重写onNewToken方法，在onNewToken中获取token
     *
     * @param token
     */
    @Override
    public void onNewToken(String token) {
        //当push返回的token发生变化之后需要将新token上报到应用server,老的token需要从server中删除
    }

    /**
     * 重写onMessageReceived方法， 在onMessageReceived中获取透传消息对象，开发者根据需求自行处理
     *
     * @param hnPushMessage
     */
    @Override
    public void onMessageReceived(HonorPushDataMsg hnPushMessage) {
        //开发者根据需求自行处理hnPushMessage信息
    }

}
