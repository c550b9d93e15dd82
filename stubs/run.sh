#!/usr/bin/env bash
# Local start: runs the gateway stand-in and the bill SFTP stand-in, then the service with every gateway,
# object store and SFTP setting pointing at them. Builds nothing: run `mvn -B package -DskipTests` first.
# Ports: GATEWAY_PORT (18090), SFTP_PORT (18022), SERVER_PORT (8080). Ctrl-C stops all three.
set -euo pipefail
cd "$(dirname "$0")/.."

JAR=impl/target/pay-service-proxy-impl-1.0.0.jar
GATEWAY_PORT=${GATEWAY_PORT:-18090}
SFTP_PORT=${SFTP_PORT:-18022}
SERVER_PORT=${SERVER_PORT:-8080}
WORK=${WORK:-/tmp/pay-service-proxy}
BASE=http://127.0.0.1:$GATEWAY_PORT
mkdir -p "$WORK/sftp" "$WORK/bill"

standin() {
    java -cp "$JAR" -Dbill.sftp.knownhosts="$WORK/known_hosts" -Dloader.main="$1" org.springframework.boot.loader.PropertiesLauncher "${@:2}" &
}
trap 'kill $(jobs -p) 2>/dev/null' EXIT
standin standin.GatewayStandIn "$GATEWAY_PORT"
standin standin.SftpStandIn "$SFTP_PORT" "$WORK/sftp" bill bill-secret
sleep 3

java -Dbill.oss.url=$BASE/oss \
     -Dbill.sftp.knownhosts="$WORK/known_hosts" \
     -Dweixin.pay.gateway=$BASE/weixin \
     -Dbestpay.v2.host=$BASE/bestpay/v2 \
     -Dbestpay.v3.host=$BASE/bestpay/v3 \
     -Dbestpay.money.gateway=$BASE/moneybestpay \
     -Dmybank.open.api=$BASE/mybank \
     -Dpolypay.host=$BASE/poly \
     -Dhelipay.gateway=$BASE/helipay \
     -jar "$JAR" \
     --server.port="$SERVER_PORT" \
     --alipay.gateway=$BASE/alipay/gateway.do \
     --cjpay.gateway=$BASE/cjpay \
     --tunion.gateway=$BASE/tunion \
     --tunion.cusid=990440153996000 --tunion.appid=00000051 --tunion.key=tunion-key \
     --bill.sftp.host=127.0.0.1 --bill.sftp.port="$SFTP_PORT" \
     --bill.sftp.username=bill --bill.sftp.password=bill-secret \
     --bill.sftp.localdirectory="$WORK/bill/" \
     --bill.mybank.username=mybank-bill --bill.mybank.password=mybank-secret \
     --bill.lkl.username=lkl-bill --bill.lkl.password=lkl-secret \
     "$@"
