package cn.braletor.terminalsdk.bean;

/** Response of the player authen call: {"data":{"result":int}}; result 0 is a refusal. */
public class PlayerAuthenBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private int result;

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }
    }
}
